/*
 * Pairs an optional title with an optional NetworkVideoWrapper read from the JSON key "video".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPlaylistVideos(
  @Json(name = "title")
  val title: String?,
  @Json(name = "video")
  val videos: NetworkVideoWrapper?
)

/*
 * Response wrapper whose single required "data" object holds the follow result.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchFollow(
  @Json(name = "data")
  val `data`: NetworkSearchFollowData,
)

/*
 * Maps JSON keys "link" and "checked" to optional values, with "checked" read as a Boolean.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPrivateSavedPlayList(
  @Json(name = "link")
  val link: String?,
  @Json(name = "checked")
  val checked: Boolean?
)

/*
 * Notification response with an undo link and a "yes"/"no" type; either field is null when its key
 * is absent.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotify(
  @Json(name = "link_undo") val link: String?,
  @Json(name = "type") val notifyStatus: NotifyStatus?
) {
  @Suppress("EnumEntryName")
  enum class NotifyStatus {
    @Json(name = "yes") YES,
    @Json(name = "no") NO
  }
}

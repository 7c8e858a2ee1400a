/*
 * Playlist reference with a uid and publish type; only PUBLIC has a JSON name, so UNKNOWN matches
 * the literal "UNKNOWN".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPlayList(
  @Json(name = "uid") val uid: String?,
  @Json(name = "publish_type") val publishType: PlayListPublishType?,
) {
  @Suppress("EnumEntryName")
  enum class PlayListPublishType {
    @Json(name = "public") PUBLIC,
    UNKNOWN
  }
}

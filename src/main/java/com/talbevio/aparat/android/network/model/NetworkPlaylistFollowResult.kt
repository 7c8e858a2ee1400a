/*
 * Holds four optional values read from JSON keys "follow", "link", "type" and "value", with
 * "value" exposed as message.
 */
package com.talbevio.aparat.android.network.model

import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist.PlaylistFollowStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPlaylistFollowResult(
  @Json(name = "follow")
  val followStatus: PlaylistFollowStatus?,
  @Json(name = "link")
  val followUrl: String?,
  @Json(name = "type")
  val type: NetworkPlaylistFollowResultType?,
  @Json(name = "value")
  val message: String?
) {
  /**
   * "success" is the only name, mapped to SUCCESS, so any other type string has no matching
   * constant.
   */
  enum class NetworkPlaylistFollowResultType {
    @Json(name = "success")
    SUCCESS
  }
}

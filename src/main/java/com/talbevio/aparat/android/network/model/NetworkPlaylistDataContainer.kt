/*
 * Describes a response in which a "playlist" object carries a "data" array of playlists. Each
 * playlist holds ids, title, description, posters, publish and follow state, a nested video
 * wrapper and counts. Every field is nullable, so an absent key gives null at that level rather
 * than a failure.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPlaylistDataContainer(
  @Json(name = "playlist") val playlistsWrapper: NetworkPlaylistWrapper?
) {
  @JsonClass(generateAdapter = true)
  data class NetworkPlaylistWrapper(
    @Json(name = "data") val playlists: List<NetworkPlaylist>?
  ) {
    /**
     * "cnt" and "checked" are kept as unparsed strings; "isYours" is the only Boolean and the only
     * camelCase JSON key.
     */
    @JsonClass(generateAdapter = true)
    data class NetworkPlaylist(
      @Json(name = "id") val id: String?,
      @Json(name = "uid") val uid: String?,
      @Json(name = "title") val title: String?,
      @Json(name = "description") val description: String?,
      @Json(name = "big_poster") val posterBig: String?,
      @Json(name = "small_poster") val posterSmall: String?,
      @Json(name = "publish_type") val publishType: PlaylistPublishType?,
      @Json(name = "video") val videos: NetworkVideoWrapper?,
      @Json(name = "last_update") val readableDate: String?,
      @Json(name = "cnt") val videosCount: String?,
      @Json(name = "checked") val isSelected: String?,
      @Json(name = "playlist_follow_link") val followUrl: String?,
      @Json(name = "playlist_follow_status") val followStatus: PlaylistFollowStatus?,
      @Json(name = "isYours") val isYours: Boolean?
    ) {
      @Suppress("EnumEntryName")
      enum class PlaylistPublishType {
        @Json(name = "public") PUBLIC,
        @Json(name = "private") PRIVATE,
        UNKNOWN;
      }

      @Suppress("EnumEntryName")
      enum class PlaylistFollowStatus {
        @Json(name = "yes") FOLLOWED,
        @Json(name = "no") NOT_FOLLOWED,
        @Json(name = "login") LOGIN,
        /**
         * As above, UNKNOWN matches only the literal "UNKNOWN", not other unlisted strings.
         */
        UNKNOWN;
      }
    }
  }
}

/*
 * Describes the upload-video request body and the new-playlist entries it may carry; the @Json
 * names map Kotlin properties to the server's keys. Flag-like values such as commentEnabled,
 * is360Degrees and isKidsFriendly are plain Strings, not Booleans.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUploadVideoInfo(
    @Json(name = "title") val title: String,
    @Json(name = "descr") val desc: String,
    @Json(name = "tags") val tags: String,
    @Json(name = "comment") val commentEnabled: String,
    @Json(name = "category") val catId: String,
    @Json(name = "upload_base_url") val uploadEndPointUrl: String,
    @Json(name = "video") val uuid: String,
    @Json(name = "uploadId") val uploadId: String,
    @Json(name = "watermark") val watermark: String,
    @Json(name = "d360") val is360Degrees: String,
    @Json(name = "kids_friendly") val isKidsFriendly: String,
    @Json(name = "playlistid") val playlistIds: List<String>,
    @Json(name = "new_playlist") val newPlaylists: List<NewPlaylist>
) {

    @JsonClass(generateAdapter = true)
    data class NewPlaylist(
        val title: String,
        val type: PlaylistVisibility
    ) {
        /**
         * Moshi's enum adapter reads and writes these by their constant names, "PUBLIC" or
         * "PRIVATE".
         */
        enum class PlaylistVisibility {
            PUBLIC, PRIVATE
        }
    }
}

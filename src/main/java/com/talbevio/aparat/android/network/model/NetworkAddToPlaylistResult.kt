/*
 * Result object in which every field is nullable: an id, a PlaylistAddOutcome read from "type", a
 * message read from "value", and a string list read from "new_pids".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAddToPlaylistResult(
    @Json(name = "id")
    val id: String?,
    @Json(name = "type")
    val type: PlaylistAddOutcome?,
    @Json(name = "value")
    val message: String?,
    @Json(name = "new_pids")
    val newPlaylistsIds: List<String>?,
) {

    enum class PlaylistAddOutcome {
        @Json(name = "success")
        SUCCESS,

        UNKNOWN
    }
}

/*
 * Holds an optional link string and an optional NetworkWatchLaterPlaylistDataType, which Moshi
 * maps to the JSON keys link and type.
 */
package com.talbevio.aparat.android.network.model

import playlist.NetworkWatchLaterPlaylistDataType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWatchLaterPlaylist(
    @Json(name = "link") val link: String?,
    @Json(name = "type") val type: NetworkWatchLaterPlaylistDataType?
)

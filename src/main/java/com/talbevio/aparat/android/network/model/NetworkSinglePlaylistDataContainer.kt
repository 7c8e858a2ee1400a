/*
 * Wraps a single playlist read from the required data key of a JSON response.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSinglePlaylistDataContainer(
    @Json(name = "data")
    val playlists: NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist
)

package com.talbevio.aparat.android.network.model

import vb.Json
import vb.JsonClass

/**
 * The "data" key holds a single NetworkPlaylist object, not a list, and it is required.
 */
@JsonClass(generateAdapter = true)
data class NetworkSinglePlaylistDataContainer(
    @Json(name = "data")
    val playlists: NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist
)

/*
 * Fetches a user's playlists by username from PlaylistsApiService and returns the service result
 * as is.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.PlaylistsApiService
import javax.inject.Inject

class PlaylistsRemoteSource @Inject constructor(
    private val playlistsApiService: PlaylistsApiService
) {
    suspend fun fetchPlaylists(username: String) = playlistsApiService.getPlaylists(username)
}

/*
 * Fetches a user's playlists, unwraps and maps the response, and emits it as a single Result in a
 * cold flow.
 */
package app.data

import app.domain.PlaylistsRepository
import mapper.PlaylistsListMapper
import app.network.remote.PlaylistsRemoteSource
import app.network.unwrapResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserPlaylistsRepository(
    private val playlistsNetworkDataSource: PlaylistsRemoteSource,
    private val playlistsListMapper: PlaylistsListMapper,
) : PlaylistsRepository {

    override fun getUserPlaylists(userId: String) = flow {
        val networkList = playlistsNetworkDataSource.fetchPlaylists(userId)
        emit(Result.success(playlistsListMapper.map(unwrapResponse(networkList))))
    }.catch {
        emit(Result.failure(it))
    }

}

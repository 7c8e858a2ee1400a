/*
 * Supplies ChannelFlowUseCase with the IO dispatcher and a flow of a user's playlists. The flow
 * comes from the repository and is keyed by the userId in Param.
 */
package app.playlist.usecases

import app.playlist.data.PlaylistsRepository
import app.usecase.ChannelFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PlaylistsUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val playlistsRepository: PlaylistsRepository
) : ChannelFlowUseCase<PlaylistsUseCase.Param>() {

    override fun getDispatcher() = ioDispatcher

    override fun buildFlow(params: Param) = fetchPlaylists(params)

    /**
     * The flow is built once for each call from Param.userId, without any caching here.
     */
    protected fun fetchPlaylists(params: Param) = playlistsRepository.getPlaylists(params.userId)

    data class Param(val userId: String)
}

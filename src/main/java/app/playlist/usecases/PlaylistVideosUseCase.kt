/*
 * Supplies ChannelFlowUseCase with the IO dispatcher and a flow of one playlist's videos. The flow
 * comes from the repository and is keyed by the uid in Param.
 */
package app.playlist.usecases

import app.playlist.data.PlaylistVideosRepository
import app.usecase.ChannelFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PlaylistVideosUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val playlistVideosRepository: PlaylistVideosRepository
) : ChannelFlowUseCase<PlaylistVideosUseCase.Param>() {

    override fun getDispatcher() = ioDispatcher

    override fun buildFlow(params: Param) = fetchVideos(params)

    /**
     * Repository errors and emissions pass through unchanged, because nothing is added on top of
     * the repository flow.
     */
    protected fun fetchVideos(params: Param) = playlistVideosRepository.getPlaylistVideos(params.uid)

    data class Param(val uid: String)
}

/*
 * Fetches a video's details from the remote source and turns the playlist attached to that video
 * into a PlaylistVideos. The result is emitted as a single Result in a cold flow. Failures reach
 * the collector as a failure result rather than being thrown.
 */
package app.data

import app.domain.PlaylistVideosRepository
import mapper.Mapper
import app.network.remote.VideoDetailsRemoteSource
import app.network.unwrapResponse
import app.playlist.PlaylistVideos
import com.talbevio.aparat.android.network.model.NetworkVideoDetails
import com.talbevio.aparat.android.network.model.NetworkVideoDetailsContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PlaylistVideosRepositoryImpl(
    private val videoDetailsNetworkDataSource: VideoDetailsRemoteSource,
    private val playlistVideosMapper: Mapper<NetworkVideoDetails.NetworkPlaylistWrapper, PlaylistVideos>
) : PlaylistVideosRepository {

    override fun getPlaylistVideos(uid: String): Flow<Result<PlaylistVideos>> {
        // Nothing is fetched until the flow is collected, and each new collection fetches again.
        return flow {
            val networkDetails =
                videoDetailsNetworkDataSource.fetchVideoDetails(uid, null, null, false)
            val networkVideoDetailsContainer: NetworkVideoDetailsContainer =
                unwrapResponse(networkDetails)
            val networkVideoDetails =
                networkVideoDetailsContainer.networkVideoDetails
            val networkPlaylistWrapper = networkVideoDetails?.playList
            // A video without a playlist yields an empty playlist
            if (networkPlaylistWrapper == null) {
                emit(Result.success(PlaylistVideos.getEmpty()))
            } else {
                // The mapper only ever receives a non-null wrapper, because the null case is
                // handled above.
                val networkVideoPlaylist = playlistVideosMapper.map(networkPlaylistWrapper)
                emit(Result.success(networkVideoPlaylist))
            }
        }.catch {
            emit(Result.failure(it))
        }
    }

}

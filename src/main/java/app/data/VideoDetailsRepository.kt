/*
 * Supplies video details as a cold flow: each collection fetches the details for a hash once, maps
 * the network container to VideoDetails and emits one Result.
 */
package app.data

import domain.VideoDetailsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mapper.Mapper
import network.orThrow
import javax.inject.Inject
import app.network.remote.VideoDetailsRemoteSource
import app.network.remote.VideoDownloadLinksRemoteSource
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.android.aparat.domain.models.VideoDownloadLinks
import com.talbevio.aparat.android.network.model.NetworkVideoDetailsContainer
import com.talbevio.aparat.android.network.model.NetworkVideoDownloadLinksContainer

class VideoDetailsRepository @Inject constructor(
    private val videoDetailsNetworkDataSource: VideoDetailsRemoteSource,
    private val videoDetailsMapper: Mapper<NetworkVideoDetailsContainer, VideoDetails>,
    private val videoDownloadLinksNetworkDataSource: VideoDownloadLinksRemoteSource,
    private val videoDownloadLinksMapper: Mapper<NetworkVideoDownloadLinksContainer, VideoDownloadLinks>,
) : VideoDetailsDataSource {

    override fun observeVideoDetails(
        videoHash: String,
        extraInfo: Int?,
        flag: Boolean,
    ): Flow<Result<VideoDetails>> {
        return flow {
            // extraInfo and flag go straight to the remote source; the second argument is always
            // null.
            val response = videoDetailsNetworkDataSource.fetchVideoDetails(videoHash, null, extraInfo, flag)
            // Failures from the fetch, from orThrow or from the mapper reach catch below and are
            // emitted as Result.failure instead of ending the flow with an exception.
            emit(Result.success(videoDetailsMapper.map(response.orThrow())))
        }.catch { emit(Result.failure(it)) }
    }
}

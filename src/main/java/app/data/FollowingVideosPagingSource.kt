/*
 * Pages the followed-videos feed forward. The first load fetches the first video page, then
 * fetches the followed channels and stores them on that page's first container. Later loads follow
 * the first container's next link. Empty pages, and HTTP error codes in the caught range, end or
 * blank the feed rather than fail it.
 */
package app.data

import network.orThrow
import mapper.ListMapper
import app.network.remote.FollowingChannelsRemoteSource
import app.network.remote.FollowingVideosRemoteSource
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talbevio.android.aparat.domain.models.ListContainerModel
import com.talbevio.aparat.android.network.model.NetworkList
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class FollowingVideosPagingSource(
    private val ioDispatcher: CoroutineDispatcher,
    private val followingVideosNetworkDataSource: FollowingVideosRemoteSource,
    private val followingChannelsNetworkDataSource: FollowingChannelsRemoteSource,
    private val dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainerModel>
) : PagingSource<String, ListContainerModel>() {

    override val keyReuseSupported: Boolean
        get() = true

    override fun getRefreshKey(state: PagingState<String, ListContainerModel>): String? {
        return null
    }

    /**
     * Runs on ioDispatcher; network and mapping exceptions are caught below and sorted into empty
     * pages or errors.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ListContainerModel> {
        return withContext(ioDispatcher) {
            try {
                // A non-null key is a next link from extractNextKey; a null key (initial load or
                // refresh, since getRefreshKey returns null) goes through fetchChannels.
                val response: Response<NetworkList> =
                    params.key?.let { followingVideosNetworkDataSource.fetchMoreVideos(it) }
                        ?: fetchChannels()

                val networkList: List<NetworkList.DataContainer>? = response.orThrow().dataContainer
                when {
                    // Items are emitted only when the first container has video data; otherwise an
                    // empty page is returned, but its nextKey is still read, so paging can
                    // continue past it.
                    !networkList?.firstOrNull()?.video?.data.isNullOrEmpty() ->
                        LoadResult.Page(
                            data = dataContainerDataMapper.map(
                                networkList ?: emptyList()
                            ),
                            prevKey = null,
                            nextKey = extractNextKey(networkList)
                        )
                    else -> LoadResult.Page(
                        emptyList(),
                        prevKey = null,
                        nextKey = extractNextKey(networkList)
                    )
                }
            } catch (e: Exception) {
                // Client and server errors end paging with an empty page instead of an error
                if (e is HttpException && e.code() in HttpURLConnection.HTTP_UNAUTHORIZED..599) {
                    // nextKey null makes this the last page. For example, 404 or 500 lands here,
                    // while 400 is below the 401 lower bound and becomes an error.
                    LoadResult.Page(
                        emptyList(),
                        prevKey = null,
                        nextKey = null
                    )
                } else {
                    // Non-HTTP failures, and HTTP codes outside 401..599, surface as a load error
                    // the UI can retry.
                    LoadResult.Error(e)
                }
            }
        }
    }

    /**
     * Returns the channelsList of the first container from the following-channels response, or
     * null if there is none; an exception raised through orThrow reaches load's catch.
     */
    private suspend fun fetchVideos(): NetworkList.DataContainer.ChannelWrapper? =
        followingChannelsNetworkDataSource.fetchFollowingChannels()
            .orThrow()
            .dataContainer
            ?.firstOrNull()
            ?.channelsList


    // Loads the first page of videos and attaches the followed channels to its first container
    private suspend fun fetchChannels(): Response<NetworkList> {
        val response = followingVideosNetworkDataSource.fetchFollowingVideos()

        // If the first page has no container, it is returned as is and no channels request is
        // made.
        val channelsList = response.orThrow().dataContainer?.firstOrNull()
            ?: return response

        // The container is changed in place, and the same response is then returned, so load sees
        // the channels when it reads the response again.
        channelsList.channelsList = fetchVideos()
        return response
    }

    /**
     * An empty next link is treated like a missing one, giving null and ending the feed.
     */
    private fun extractNextKey(networkList: List<NetworkList.DataContainer>?): String? =
        networkList
            ?.firstOrNull()
            ?.moreLink
            ?.next
            ?.takeIf(String::isNotEmpty)
}

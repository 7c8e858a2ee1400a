/*
 * Pages through a user's videos for the Paging library, with every fetch run on the given
 * dispatcher. Each response is unwrapped and its data containers are mapped to VideoContainer
 * items. The next key comes from the first container's more-link, so paging only moves forward.
 */
package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.remote.ListRemoteSource
import app.network.remote.ProfileRemoteSource
import com.talbevio.aparat.android.network.model.NetworkList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.ListMapper
import result.unwrap

class ProfileListPagingSource(
    private val ioDispatcher: CoroutineDispatcher,
    private val username: String,
    private val profileNetworkDataSource: ProfileRemoteSource,
    private val listDataSource: ListRemoteSource,
    private val dataContainerDataMapper: ListMapper<NetworkList.DataContainer, VideoContainer>
) : PagingSource<String, VideoContainer>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, VideoContainer> {
        return withContext(ioDispatcher)
        {
            try {
                // A missing key means the first page, which comes from the profile itself
                val key = params.key
                val networkResponse = if (key == null) {
                    profileNetworkDataSource.fetchProfileVideos(username)
                } else {
                    listDataSource.fetchMoreList(key)
                }
                // A missing container list maps to an empty page rather than failing, and the same
                // unwrapped response is read again below for the next key.
                val mappedData = dataContainerDataMapper.map(networkResponse.unwrap.dataContainer.orEmpty())
                // prevKey is always null, so no backward loads happen. nextKey becomes null when
                // there is no first container or it has no more-link, and that ends paging.
                LoadResult.Page(
                    data = mappedData,
                    prevKey = null,
                    nextKey = networkResponse.unwrap.dataContainer?.getOrNull(0)?.moreLink?.next
                )
            } catch (exception: Exception) {
                // Any exception from either source or the mapper becomes an error result rather
                // than escaping the pager.
                LoadResult.Error(exception)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<String, VideoContainer>): String? {
        // Returning null makes every refresh start again from the profile's first page.
        return null
    }
}

/*
 * Paging source that loads all followed channels as a single page. Load ignores the requested key,
 * fetches on the IO dispatcher and maps the container list. It returns a page with no previous or
 * next key, so paging stops after that page.
 */
package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.remote.FollowingChannelsRemoteSource
import com.talbevio.android.aparat.domain.models.ListContainer.DataContainer
import com.talbevio.aparat.android.network.model.NetworkList
import dispatchers.IoDispatcher
import javax.inject.Inject
import network.orThrow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.ListMapper

/**
 * 关注频道 分页加载器
 */
class FollowingChannelsRepository @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val followingChannelsNetworkDataSource: FollowingChannelsRemoteSource,
    private val dataContainerDataMapper: ListMapper<NetworkList.DataContainer, DataContainer>,
) : PagingSource<String, DataContainer>() {

    override val jumpingSupported: Boolean get() {
        return true
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DataContainer> {
        return withContext(ioDispatcher) {
            try {
                val response = followingChannelsNetworkDataSource.fetchFollowingChannels()
                // A null dataContainer becomes an empty list below, so the result is an empty page
                // rather than an error.
                val dataContainer = response.orThrow().dataContainer
                LoadResult.Page(
                    data = dataContainerDataMapper.map(dataContainer.orEmpty()),
                    prevKey = null,
                    nextKey = null,
                )
            } catch (e: Exception) {
                // Exceptions from the fetch, orThrow or the mapper are returned as
                // LoadResult.Error for the paging library to show, instead of being thrown.
                LoadResult.Error(e)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<String, DataContainer>): String? {
        // With no refresh key, a refresh loads again with a null key, which load ignores anyway.
        return null
    }
}

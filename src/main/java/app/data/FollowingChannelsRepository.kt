package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.remote.FollowingChannelsNetworkDataSource
import common.extractBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.ListMapper

/**
 * 关注频道 分页加载器
 */
class FollowingChannelsRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val followingChannelsNetworkDataSource: FollowingChannelsNetworkDataSource,
    private val dataContainerDataMapper: ListMapper<DataContainerData, DataContainer>,
) : PagingSource<String, DataContainer>() {

    override val jumpingSupported: Boolean get() {
        return true
    }

    /**
     * params.key is never read, so every load fetches the full list.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, DataContainer> {
        return withContext(ioDispatcher) {
            try {
                val response = followingChannelsNetworkDataSource.fetchFollowingChannels()
                // A null container maps to an empty page.
                val dataContainer = response.extractBody().dataContainer
                // With both keys null, paging stops after this one page.
                LoadResult.Page(
                    data = dataContainerDataMapper.map(dataContainer.orEmpty()),
                    prevKey = null,
                    nextKey = null,
                )
            } catch (e: Exception) {
                // Any Exception becomes an error result instead of escaping the pager.
                LoadResult.Error(e)
            }
        }
    }

    /**
     * Returning null makes every refresh start again from the initial load.
     */
    override fun getRefreshKey(state: PagingState<String, DataContainer>): String? {
        return null
    }
}

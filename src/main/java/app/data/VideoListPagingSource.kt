/*
 * Pages through a remote video list keyed by page urls. Each load fetches one page on the IO
 * dispatcher, maps its data containers and flattens their videos into one page. The next key comes
 * from the response links, so paging only moves forward and ends when no next url is given.
 */
package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import mapper.ListMapper
import app.network.remote.ListRemoteSource
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.android.network.model.NetworkList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.orThrow

class VideoListPagingSource(
    private val url: String,
    private val listDataSource: ListRemoteSource,
    private val ioDispatcher: CoroutineDispatcher,
    private val dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>,
) : PagingSource<String, Any>() {

    override val jumpingSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> =
        withContext(ioDispatcher) {
            try {
                // Without a key the first page is loaded from the initial url
                val currentPage = params.key ?: url
                val networkListResult = listDataSource.fetchMoreList(currentPage)
                val networkList: NetworkList = networkListResult.orThrow()
                val listData =
                    dataContainerDataMapper.map(networkList.dataContainer ?: emptyList())
                val videos = ArrayList<Any>()
                // Each container's videos are appended in order, so containers holding 3 and 2
                // videos give a page of 5 items.
                listData.forEach { data ->
                    val video = data.videos
                    videos.addAll(video)
                }
                LoadResult.Page(
                    data = videos,
                    prevKey = null,
                    nextKey = networkList.links?.nextPageUrl,
                )
            } catch (e: Exception) {
                // Fetch, orThrow and mapping errors are returned to Paging as an error result
                // instead of being thrown.
                LoadResult.Error(e)
            }
        }

    /**
     * With null, every refresh restarts at the initial url, because load falls back to it when the
     * key is null.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }
}

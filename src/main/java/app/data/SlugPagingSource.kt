/*
 * Pages the videos of one list picked by slug. The first load, with a null key, calls
 * fetchListBySlug; every later key is a next-page URL sent to fetchMoreList. Each response's
 * containers are mapped and flattened into one video list, and the response's nextPageUrl becomes
 * the next key.
 */
package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.remote.ListRemoteSource
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.aparat.android.network.model.NetworkList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.ListMapper
import network.orThrow

class SlugPagingSource(
    private val ioDispatcher: CoroutineDispatcher,
    private val slug: String,
    private val listDataSource: ListRemoteSource,
    private val dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>,
) : PagingSource<String, ListVideo>() {
    override val jumpingSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ListVideo> {
        // The fetch and mapping run on ioDispatcher.
        return withContext(ioDispatcher) {
            try {
                // The key is null only on the initial load or a refresh, since prevKey is always
                // null.
                val networkResponse = params.key?.let {
                    listDataSource.fetchMoreList(it)
                } ?: listDataSource.fetchListBySlug(slug)

                val networkList = networkResponse.orThrow()
                val containers =
                    dataContainerDataMapper.map(networkList.dataContainer.orEmpty()).flatMap {
                        it.videos
                    }

                LoadResult.Page(
                    containers, null,
                    networkList.links?.nextPageUrl,
                )
            } catch (ex: Exception) {
                LoadResult.Error(ex)
            }
        }
    }

    /**
     * A null refresh key reaches load as null, which fetches by slug, so a refresh restarts at the
     * first page.
     */
    override fun getRefreshKey(state: PagingState<String, ListVideo>): String? = null
}

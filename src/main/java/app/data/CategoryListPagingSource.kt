/*
 * Pages a category's list forward from a remote source. The first load fetches by category id, and
 * each later load fetches the key taken from the previous page's links. Network containers are
 * mapped to domain items, and any exception becomes an error result.
 */
package app.data

import network.orThrow
import mapper.ListMapper
import app.network.remote.ListRemoteSource
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.android.network.model.NetworkList
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CategoryListPagingSource(
    private val ioDispatcher: CoroutineDispatcher,
    private val categoryId: String,
    private val listDataSource: ListRemoteSource,
    private val dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>
) : PagingSource<String, Any>() {

    override val keyReuseSupported: Boolean
        get() = true

    /**
     * Returning null makes a refresh restart from the category's first page, not near the visible
     * position.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        return withContext(ioDispatcher) {
            try {
                // A null key, as on the initial load or a refresh, falls back to the category
                // fetch; otherwise the key is the prior page's nextPageUrl.
                val response = params.key?.let { listDataSource.fetchMoreList(it) }
                    ?: listDataSource.fetchListByCategory(categoryId)

                val dataContainer = response.orThrow().dataContainer
                val links = response.orThrow().links
                // Paging runs forward only; if links or nextPageUrl is missing, nextKey is null
                // and appends stop.
                LoadResult.Page(
                    data = dataContainerDataMapper.map(
                        dataContainer
                            ?: emptyList()
                    ),
                    prevKey = null,
                    nextKey = links?.nextPageUrl
                )


            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }
}

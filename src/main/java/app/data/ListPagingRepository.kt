/*
 * Supplies list content to callers as Paging 3 flows and as a one-shot result flow. Each paged
 * method wraps a Pager whose source lambda calls one of the injected factories. So a new
 * PagingSource is built on first collection and after every invalidation. getList skips paging: it
 * fetches once from ListRemoteSource, maps the response and wraps it in a Result.
 */
package app.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.network.remote.ListRemoteSource
import app.repository.ListPagingSource
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListMoreLinkType
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.aparat.android.network.model.NetworkList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mapper.Mapper
import network.orThrow
import timber.log.Timber

class ListPagingRepository(
    private val listPagingSourceFactory: (ListMoreLinkType) -> PagingSource<String, ListContainer.DataContainer>,
    private val listByCategoryPagingSourceFactory: (String) -> PagingSource<String, Any>,
    private val listBySlugPagingSourceFactory: (String) -> PagingSource<String, ListVideo>,
    private val moreListPagingSourceFactory: (String) -> PagingSource<String, Any>,
    private val listDataSource: ListRemoteSource,
    private val listContainerDataMapper: Mapper<NetworkList, ListContainer>,
) : ListPagingSource {

    private fun createListPagingSource(type: ListMoreLinkType): PagingSource<String, ListContainer.DataContainer> {
        return listPagingSourceFactory.invoke(type)
    }

    private fun createListBySlugPagingSource(slug: String): PagingSource<String, ListVideo> {
        return listBySlugPagingSourceFactory.invoke(slug)
    }

    private fun createMoreListPagingSource(moreListUrl: String): PagingSource<String, Any> {
        return moreListPagingSourceFactory.invoke(moreListUrl)
    }

    /**
     * PagingConfig only passes these sizes to the source in LoadParams. Whether a size of 1 limits
     * a request depends on the source the factory returns.
     */
    override fun getMoreList(url: String) = Pager(
        PagingConfig(
            pageSize = 1,
            enablePlaceholders = false,
            initialLoadSize = 1,
        ),
    ) {
        // Pager calls this lambda again after each invalidation, and Paging needs a new
        // PagingSource instance each time, so the factory must not hand back a cached one.
        createMoreListPagingSource(url)
    }.flow

    override fun getListBySlug(slug: String) = Pager(
        PagingConfig(
            pageSize = 1,
            enablePlaceholders = false,
            initialLoadSize = 1,
        ),
    ) {
        createListBySlugPagingSource(slug)
    }.flow

    override fun getListByMoreLink(
        tagId: String,
        moreLinkType: ListMoreLinkType,
        config: PagingConfig,
    ): Flow<androidx.paging.PagingData<ListContainer.DataContainer>> {
        // Checking for a planted tree first skips building the interpolated message when logging
        // is off.
        if (Timber.treeCount != 0) {
            Timber.d("getListByPaging(), tagId=$tagId")
        }
        // tagId is the key of the first load, while the caller's config sets page sizes and
        // prefetch. A source such as MoreLinkPagingSource treats this unprefixed key as a list id
        // and fetches it with fetchList.
        return Pager(config = config, initialKey = tagId) {
            createListPagingSource(moreLinkType)
        }.flow
    }

    /**
     * The flow is cold, so each collection fetches again. Any exception thrown while fetching,
     * unwrapping with orThrow or mapping is caught and emitted as Result.failure. The collector
     * gets a single Result and the flow completes normally.
     */
    override fun getList(tagId: String): Flow<Result<ListContainer>> = flow {
        Timber.d("getList() called, tagId:[%s]", tagId)
        val networkResponse = listDataSource.fetchList(tagId)
        emit(
            Result.success(listContainerDataMapper.map(networkResponse.orThrow())),
        )
    }.catch { cause -> emit(Result.failure(cause)) }
}

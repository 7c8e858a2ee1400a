/*
 * Builds paged search result flows from SearchPagingSource through a Pager. The search-history
 * gateway is taken out of its dagger.Lazy wrapper when the repository is constructed, not on first
 * use.
 */
package app.search

import app.cache.gateway.SearchHistoryGateway
import model.SearchHistoryEntity
import com.talbevio.android.aparat.domain.models.SearchHistory
import app.domain.search.SearchRepositoryContract
import mapper.Mapper
import app.search.factory.SearchByTypePagingSourceFactory
import app.search.factory.SearchShortsPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.talbevio.android.aparat.domain.models.ListContainer
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchRepository @Inject constructor(
    private val pagingSourceProvider: javax.inject.Provider<SearchPagingSource>,
    private val searchByTypePagingSourceFactory: SearchByTypePagingSourceFactory,
    private val searchShortsPagingSourceFactory: SearchShortsPagingSourceFactory,
    searchHistoryDataSource: dagger.Lazy<SearchHistoryGateway>,
    private val searchHistoryEntityMapper: Mapper<SearchHistory, SearchHistoryEntity>,
    private val searchHistoryMapper: Mapper<SearchHistoryEntity, SearchHistory>,
    private val mobilePagingSourceProvider: javax.inject.Provider<SearchPagingSource>
) : SearchRepositoryContract {


    private val searchHistoryDataSource: SearchHistoryGateway

    /**
     * Calling get() here creates or fetches the gateway at construction time.
     */
    init {
        this.searchHistoryDataSource = searchHistoryDataSource.get()
    }

    override fun search(query: String): Flow<PagingData<ListContainer.DataContainer>> {

        timber.log.Timber.d("search() query=[%s]", query)

        val searchParams = SearchPagingSource.Params(query)

        // Page and initial sizes of 1 match the source, which loads one server page per load call.
        // The initial key has a null nextPageUrl, so the first load calls search(query). The
        // provider is asked for a source each time the Pager needs a new one, for example after
        // invalidation.
        return Pager(
            config = PagingConfig(
                pageSize = 1,
                enablePlaceholders = false,
                initialLoadSize = 1
            ),
            initialKey = searchParams,
            pagingSourceFactory = pagingSourceProvider::get
        ).flow
    }

}

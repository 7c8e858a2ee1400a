package app.search

import app.cache.gateway.SearchHistoryGateway
import app.domain.search.SearchRepositoryContract
import mapper.Mapper
import app.search.factory.SearchByTypePagingSourceFactory
import app.search.factory.SearchShortsPagingSourceFactory
import Pc.f_2
import l3.K_2
import l3.L_2

class SearchRepository(
    private val pagingSourceProvider: ec.a_2<SearchPagingSource>,
    private val searchByTypePagingSourceFactory: SearchByTypePagingSourceFactory,
    private val searchShortsPagingSourceFactory: SearchShortsPagingSourceFactory,
    searchHistoryDataSource: yb.a_2<SearchHistoryGateway>,
    private val searchHistoryEntityMapper: Mapper,
    private val searchHistoryMapper: Mapper,
    private val mobilePagingSourceProvider: ec.a_2<*>
) : SearchRepositoryContract {


    private val searchHistoryDataSource: SearchHistoryGateway

    init {
        // The gateway is resolved once, at construction.
        this.searchHistoryDataSource = searchHistoryDataSource.get()
    }

    override fun search(query: String): f_2<*> {

        zd.a_2.a("search() query=[%s]", query)

        // nextPageUrl is left null, so the first load calls search(query).
        val searchParams = SearchPagingSource.Params(query)

        // Each load asks for one item, with placeholders off. Each source comes from
        // pagingSourceProvider.get.
        return K_2(
            config = L_2(
                pageSize = 1,
                enablePlaceholders = false,
                initialLoadSize = 1
            ),
            initialKey = searchParams,
            pagingSourceFactory = pagingSourceProvider::get
        ).a()
    }

}

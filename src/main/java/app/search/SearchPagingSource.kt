/*
 * Loads search results one page at a time for the Paging library. The first load sends the query.
 * Each later load follows the "next" link taken from the previous response, carried in
 * Params.nextPageUrl. An empty query, a query that matches the dot-segment pattern, or an HTTP
 * 4xx/5xx response gives an empty final page; any other exception becomes LoadResult.Error. The
 * last query seen is kept in lastQuery so getRefreshKey can restart from the first page.
 */
package app.search

import mapper.ListMapper
import app.network.remote.SearchRemoteSource
import network.orThrow
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.android.network.model.NetworkList
import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import java.util.regex.Pattern
import javax.inject.Inject

class SearchPagingSource @Inject constructor(
    private val searchNetworkDataSource: SearchRemoteSource,
    private val dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>
) : PagingSource<SearchPagingSource.Params, ListContainer.DataContainer>() {

    companion object {
        /**
         * matches() must cover the whole input: an optional prefix ending in a slash, then one or
         * two dots (literal or %2e/%2E), then an optional part starting with a slash. So "../x",
         * "a/./b" and "%2e%2e" match, while "a..b" does not.
         */
        private val TRAVERSAL_PATTERN: Pattern = Pattern.compile(
            "(.*/)?" + "(\\.|%2e|%2E){1,2}" + "(/.*)?"
        )
    }


    /**
     * A null nextPageUrl means the first page for query; otherwise that URL is fetched directly.
     */
    data class Params(
        val query: String,
        val nextPageUrl: String? = null
    )

    /**
     * Written only when a load carries a non-null query, so a load with a null key keeps the
     * earlier value.
     */
    private var lastQuery: String? = null

    private fun isPathTraversal(input: String): Boolean {
        return TRAVERSAL_PATTERN.matcher(input).matches()
    }

    override suspend fun load(params: PagingSource.LoadParams<Params>): PagingSource.LoadResult<Params, ListContainer.DataContainer> {


        // A null params.key leaves searchQuery null, which leads to the empty page below.
        val searchQuery = params.key?.query
        val nextPage = params.key?.nextPageUrl
        if (searchQuery != null) lastQuery = searchQuery

        if (timber.log.Timber.treeCount != 0)
            timber.log.Timber.d("searchQuery=[$searchQuery], nextPage=[$nextPage], this=$this")

        return try {

            // Null prevKey and nextKey end paging in both directions.
            if (searchQuery.isNullOrEmpty() || isPathTraversal(searchQuery)) {
                if (timber.log.Timber.treeCount != 0)
                    timber.log.Timber.d("SearchPagingSource --> LoadResult.Error --> InvalidOrEmptyQueryException")
                return PagingSource.LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }

            // The query goes only to search; fetchMoreList gets only the URL, so the query is just
            // carried along in the key.
            val response = if (nextPage == null)
                searchNetworkDataSource.search(searchQuery)
            else
                searchNetworkDataSource.fetchMoreList(nextPage)

            // Anything thrown while fetching or unwrapping goes to the catch below.
            val networkList: NetworkList = response.orThrow()

            val data = networkList.dataContainer

            // Only the first container's link is read; a null or empty list, or a missing link,
            // gives null and ends paging.
            val nextPageQuery = data?.getOrNull(0)?.moreLink?.next

            if (timber.log.Timber.treeCount != 0)
                timber.log.Timber.d("SearchPagingSource --> LoadResult.Page --> Success")

            // params.key is non-null here because searchQuery was. Example: key ("cat", null) with
            // next link "u2" gives nextKey ("cat", "u2").
            PagingSource.LoadResult.Page(
                data = dataContainerDataMapper.map(data ?: emptyList()),
                prevKey = null,
                nextKey = nextPageQuery?.let { params.key?.copy(nextPageUrl = it) }
            )
        } catch (e: Exception) {

            // An HttpException code from 400 to 599 shows as an empty result rather than an error. Any other
            // exception is returned as an error.
            if (e is HttpException)
                // Example: 404 or 503 gives an empty page; 302 or 600 falls through to Error.
                if (e.code() >= 400 && e.code() < 600) {

                    if (timber.log.Timber.treeCount != 0)
                        timber.log.Timber.d("SearchPagingSource --> LoadResult.Page --> e.code() >= 400 && e.code() < 600")

                    return PagingSource.LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null
                    )
                }
            if (timber.log.Timber.treeCount != 0)
                timber.log.Timber.d("SearchPagingSource --> LoadResult.Error --> caught Exception")
            PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * Restarts from the first page of the last loaded query.
     */
    override fun getRefreshKey(state: PagingState<Params, ListContainer.DataContainer>): Params? {
        // nextPageUrl defaults to null, so the refresh sends lastQuery again; with no query loaded
        // yet it returns null.
        return lastQuery?.let { Params(query = it) }
    }

}

package app.search

import mapper.ListMapper
import app.network.remote.SearchRemoteSource
import app.network.response.bodyOrThrow
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.android.network.model.NetworkList
import l3.T_2
import l3.U_2
import vd.u_2
import java.util.regex.Pattern

class SearchPagingSource(
    private val searchNetworkDataSource: SearchRemoteSource,
    private val dataContainerDataMapper: ListMapper
) : T_2<SearchPagingSource.Params, ListContainer.DataContainer>() {

    companion object {
        private val TRAVERSAL_PATTERN: Pattern = Pattern.compile(
            "(.*/)?" + "(\\.|%2e|%2E){1,2}" + "(/.*)?"
        )
    }


    data class Params(
        val query: String,
        val nextPageUrl: String? = null
    )

    private fun isPathTraversal(input: String): Boolean {
        return TRAVERSAL_PATTERN.matcher(input).matches()
    }

    override suspend fun e(params: T_2.a_2<Params>): T_2.b_2<Params, ListContainer.DataContainer> {


        // A null params.a() leaves searchQuery null, which leads to the empty page below.
        val searchQuery = params.a()?.query
        val nextPage = params.a()?.nextPageUrl

        if (zd.a_2.g() != 0)
            zd.a_2.a("searchQuery=[$searchQuery], nextPage=[$nextPage], this=$this")

        return try {

            // Empty queries and path-traversal queries such as "../x" give an empty page with no
            // next key, so no request is sent.
            if (searchQuery.isNullOrEmpty() || isPathTraversal(searchQuery)) {
                if (zd.a_2.g() != 0)
                    zd.a_2.a("SearchPagingSource --> LoadResult.Error --> InvalidOrEmptyQueryException")
                return T_2.b_2.b_3(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }

            // The first load sends the raw query. Later loads follow the next-page link from the
            // previous response.
            val response = if (nextPage == null)
                searchNetworkDataSource.search(searchQuery)
            else
                searchNetworkDataSource.fetchMoreList(nextPage)

            val networkList: NetworkList = response.bodyOrThrow()

            val data = networkList.dataContainer

            // The next link is read only from the first container. Without it, nextKey stays null
            // and paging stops.
            val nextPageQuery = data?.getOrNull(0)?.moreLink?.next

            if (zd.a_2.g() != 0)
                zd.a_2.a("SearchPagingSource --> LoadResult.Page --> Success")

            // Each next key is a copy of the current params, so the query travels with every page.
            T_2.b_2.b_3(
                data = dataContainerDataMapper.map(data ?: emptyList()),
                prevKey = null,
                nextKey = nextPageQuery?.let { params.a()?.copy(nextPageUrl = it) }
            )
        } catch (e: Exception) {

            // A u_2 code from 400 to 599 shows as an empty result rather than an error. Any other
            // exception is returned as an error.
            if (e is u_2)
                if (e.a() >= 400 && e.a() < 600) {

                    if (zd.a_2.g() != 0)
                        zd.a_2.a("SearchPagingSource --> LoadResult.Page --> e.code() >= 400 && e.code() < 600")

                    return T_2.b_2.b_3(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null
                    )
                }
            if (zd.a_2.g() != 0)
                zd.a_2.a("SearchPagingSource --> LoadResult.Error --> caught Exception")
            T_2.b_2.a_2(e)
        }
    }

    /**
     * Always null, so no key is derived from the state.
     */
    override fun c(state: U_2<Params, ListContainer.DataContainer>): Params? {
        return null
    }

}

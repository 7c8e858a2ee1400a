/*
 * Runs searches by query and loads further result pages by link through SearchApiService,
 * returning each response unchanged; the companion object declares no members.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.SearchApiService
import javax.inject.Inject

/**
 * Remote data-source - uses Retrofit SearchApiService
 */
class SearchRemoteSource @Inject constructor(
    private val searchApiService: SearchApiService
) {
    suspend fun search(query: String) = searchApiService.search(query)
    suspend fun fetchMoreList(link: String) = searchApiService.getMoreList(link)

    companion object
}

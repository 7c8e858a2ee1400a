/*
 * Forwards list requests to ListApiService by link, next-page link, category id or slug; each
 * method returns the service result unchanged, with no wrapping or error mapping.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.ListApiService
import javax.inject.Inject

class ListRemoteSource @Inject constructor(
    private val configApiService: ListApiService
) {
    suspend fun fetchList(link: String) = configApiService.getList(link)
    suspend fun fetchMoreList(link: String) = configApiService.getMoreList(link)
    suspend fun fetchListByCategory(categoryId: String) = configApiService.getListByCategory(categoryId)
    suspend fun fetchListBySlug(slug: String) = configApiService.getListBySlug(slug)
}

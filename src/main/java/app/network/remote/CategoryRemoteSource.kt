/*
 * Forwards the category and category-tab requests to the injected CategoryApiService and returns
 * what each call returns, with no result wrapping.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.CategoryApiService
import javax.inject.Inject

/**
 * Remote data-source - uses Retrofit CategoryApiService
 */
class CategoryRemoteSource @Inject constructor(
    private val configApiService: CategoryApiService
) {
    suspend fun fetchCategory() = configApiService.getCategory()
    suspend fun fetchCategoryTabs() = configApiService.getCategoryTabs()
}

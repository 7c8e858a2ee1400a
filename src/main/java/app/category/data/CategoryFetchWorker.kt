/*
 * Exposes the category list to Paging as a single page with no neighbours. Loads run on the
 * injected dispatcher, and exceptions become load errors.
 */
package app.category.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.category.domain.CategoryDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import model.CategoryEntity

class CategoryFetchWorker(
    private val ioDispatcher: CoroutineDispatcher,
    private val categoryDataSource: CategoryDataSource,
) : PagingSource<Int, CategoryEntity>() {

    override val jumpingSupported: Boolean
        get() = true

    /**
     * A null key makes a refresh start again from the initial key.
     */
    override fun getRefreshKey(state: PagingState<Int, CategoryEntity>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CategoryEntity> = withContext(ioDispatcher) {
        try {
            // Null previous and next keys mean no further pages are ever requested.
            LoadResult.Page(categoryDataSource.fetchCategories(), null, null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

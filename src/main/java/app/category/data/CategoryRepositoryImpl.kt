package app.category.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import app.category.domain.CategoryDataSource
import app.category.repository.CategoryRepository
import com.talbevio.android.aparat.domain.models.CategoryDataTab
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import model.CategoryEntity

/**
 * Each load of the tabs first lets the mediator refresh the cached category list, which it fetches
 * again only once the cache is an hour old.
 */
@OptIn(ExperimentalPagingApi::class)
class CategoryRepositoryImpl @Inject constructor(
    private val categoryRemoteMediator: CachedCategoryRepository,
    private val categoryDataSource: CategoryDataSource,
) : CategoryRepository {

    override fun getCategories(): Flow<Result<List<CategoryDataTab>>> = flow {
        categoryRemoteMediator.load(LoadType.REFRESH, PagingState<Int, CategoryEntity>(emptyList(), null, PagingConfig(1), 0))
        emit(Result.success(categoryDataSource.fetchCategoryTabs()))
    }.catch { emit(Result.failure(it)) }
}

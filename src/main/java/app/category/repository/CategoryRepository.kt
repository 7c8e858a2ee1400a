package app.category.repository

import com.talbevio.android.aparat.domain.models.CategoryDataTab
import kotlinx.coroutines.flow.Flow

/**
 * The category page's tabs; a failed load arrives as a failed Result.
 */
interface CategoryRepository {
    fun getCategories(): Flow<Result<List<CategoryDataTab>>>
}

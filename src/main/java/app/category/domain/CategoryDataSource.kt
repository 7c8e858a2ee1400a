package app.category.domain

import com.talbevio.android.aparat.domain.models.CategoryDataTab
import model.CategoryEntity

/**
 * The category list and the category page's tabs, as the server gives them.
 */
interface CategoryDataSource {
    suspend fun fetchCategories(): List<CategoryEntity>

    suspend fun fetchCategoryTabs(): List<CategoryDataTab>
}

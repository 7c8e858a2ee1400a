/*
 * Fetches categories and category tabs from the remote source and maps them to domain lists. The
 * orThrow call turns a failed network result into an exception that reaches the caller. Nothing is
 * cached here, so each call hits the network again.
 */
package app.category.data

import app.category.domain.CategoryDataSource
import mapper.ListMapper
import app.network.remote.CategoryRemoteSource
import com.talbevio.android.aparat.domain.models.CategoryDataTab
import com.talbevio.aparat.android.network.model.NetworkCategory
import com.talbevio.aparat.android.network.model.NetworkCategoryDataTab
import javax.inject.Inject
import model.CategoryEntity
import network.orThrow

class CategoryRepository @Inject constructor(
    private val categoryDataSource: CategoryRemoteSource,
    private val categoryMapper: ListMapper<NetworkCategory.CategoryData, CategoryEntity>,
    private val categoryTabMapper: ListMapper<NetworkCategoryDataTab.CategoryData, CategoryDataTab>,
) : CategoryDataSource {

    /**
     * A null category list maps to an empty result instead of failing.
     */
    override suspend fun fetchCategories(): List<CategoryEntity> = categoryMapper.map(
        categoryDataSource.fetchCategory().orThrow().categoryData ?: listOf(),
    )

    /**
     * Unlike the categories call, this passes the tab data on with no null fallback.
     */
    override suspend fun fetchCategoryTabs(): List<CategoryDataTab> = categoryTabMapper.map(
        categoryDataSource.fetchCategoryTabs().orThrow().categoryData,
    )
}

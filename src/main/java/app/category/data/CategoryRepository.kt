package app.category.data

import app.category.domain.CategoryDataSource
import mapper.ListMapper
import app.network.remote.CategoryRemoteSource
import app.network.util.unwrap
import com.talbevio.aparat.android.network.model.NetworkCategoryItem
import com.talbevio.aparat.android.network.model.NetworkCategoryTab

class CategoryRepository(
    private val categoryDataSource: CategoryRemoteSource,
    private val categoryMapper: ListMapper<NetworkCategoryItem, Category>,
    private val categoryTabMapper: ListMapper<NetworkCategoryTab, DiscoverTabs>,
) : CategoryDataSource {

    /**
     * A null categoryData gives an empty list instead of an error; fetchCategoryTabs has no such
     * fallback.
     */
    override suspend fun fetchCategories(): List<Category> = categoryMapper.map(
        categoryDataSource.fetchCategory().unwrap().categoryData ?: listOf(),
    )

    override suspend fun fetchCategoryTabs(): List<DiscoverTabs> = categoryTabMapper.map(
        categoryDataSource.fetchCategoryTabs().unwrap().categoryData,
    )
}

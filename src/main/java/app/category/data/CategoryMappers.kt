package app.category.data

import com.talbevio.android.aparat.domain.models.CategoryDataTab
import com.talbevio.aparat.android.network.model.NetworkCategory
import com.talbevio.aparat.android.network.model.NetworkCategoryDataTab
import java.util.Date
import javax.inject.Inject
import mapper.ListMapper
import model.CategoryEntity

/**
 * The category list as cache rows, all stamped with the time they were mapped; items without an id
 * are dropped.
 */
class CategoryItemDataMapper @Inject constructor() : ListMapper<NetworkCategory.CategoryData, CategoryEntity> {
    override fun map(input: List<NetworkCategory.CategoryData>): List<CategoryEntity> {
        val now = Date()
        return input.mapNotNull { item ->
            item.id?.let { CategoryEntity(it, item.attributes?.name, item.attributes?.link, item.attributes?.imgSrc, now) }
        }
    }
}

class CategoryTabDataMapper @Inject constructor() : ListMapper<NetworkCategoryDataTab.CategoryData, CategoryDataTab> {
    override fun map(input: List<NetworkCategoryDataTab.CategoryData>): List<CategoryDataTab> =
        input.map { CategoryDataTab(it.text, it.type, it.count) }
}

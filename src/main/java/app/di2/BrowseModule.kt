package app.di2

import app.category.data.CategoryItemDataMapper
import app.category.data.CategoryRepository
import app.category.data.CategoryRepositoryImpl
import app.category.data.CategoryTabDataMapper
import app.category.domain.CategoryDataSource
import app.data.CategoryListPagingSource
import app.data.MoreLinkPagingSource
import app.data.SlugPagingSource
import app.data.VideoListPagingSource
import app.network.remote.ListRemoteSource
import com.talbevio.android.aparat.domain.models.CategoryDataTab
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListMoreLinkType
import com.talbevio.android.aparat.domain.models.Tags
import com.talbevio.aparat.android.network.model.NetworkCategory
import com.talbevio.aparat.android.network.model.NetworkCategoryDataTab
import com.talbevio.aparat.android.network.model.NetworkList
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dispatchers.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import mapper.ListMapper
import model.CategoryEntity

/**
 * The category page's repositories and mappers, and the per-key paging sources the list repository
 * builds its lists from.
 */
@Module
@InstallIn(SingletonComponent::class)
@JvmSuppressWildcards
abstract class BrowseModule {
    @Binds
    abstract fun categoryRepository(repository: CategoryRepositoryImpl): app.category.repository.CategoryRepository

    @Binds
    abstract fun categoryDataSource(repository: CategoryRepository): CategoryDataSource

    @Binds
    abstract fun categoryMapper(mapper: CategoryItemDataMapper): ListMapper<NetworkCategory.CategoryData, CategoryEntity>

    @Binds
    abstract fun categoryTabMapper(mapper: CategoryTabDataMapper): ListMapper<NetworkCategoryDataTab.CategoryData, CategoryDataTab>

    @JvmSuppressWildcards
    companion object {
        @Provides
        fun provideListFactory(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            listDataSource: ListRemoteSource,
            dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>,
        ): (String) -> VideoListPagingSource = { VideoListPagingSource(it, listDataSource, ioDispatcher, dataContainerDataMapper) }

        @Provides
        fun provideListByCategoryFactory(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            listDataSource: ListRemoteSource,
            dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>,
        ): (String) -> CategoryListPagingSource = { CategoryListPagingSource(ioDispatcher, it, listDataSource, dataContainerDataMapper) }

        @Provides
        fun provideListBySlugFactory(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            listDataSource: ListRemoteSource,
            dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>,
        ): (String) -> SlugPagingSource = { SlugPagingSource(ioDispatcher, it, listDataSource, dataContainerDataMapper) }

        @Provides
        fun provideMoreListFactory(
            listDataSource: ListRemoteSource,
            dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>,
        ): (ListMoreLinkType) -> MoreLinkPagingSource = { MoreLinkPagingSource(it, listDataSource, dataContainerDataMapper, Tags.Home.id) }
    }
}

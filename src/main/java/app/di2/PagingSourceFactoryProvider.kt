/*
 * Binds ListPagingSource to one ListPagingRepository built from four paging-source factories, the
 * list remote source and a mapper from NetworkList to ListContainer; the factories it receives are
 * the lambdas provided in RepositoryModule.
 */
package app.di2

import app.data.CategoryListPagingSource
import app.data.ListPagingRepository
import app.data.MoreLinkPagingSource
import app.data.SlugPagingSource
import app.data.VideoListPagingSource
import app.network.remote.ListRemoteSource
import app.repository.ListPagingSource
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListMoreLinkType
import com.talbevio.aparat.android.network.model.NetworkList
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import mapper.Mapper

/**
 * Suppressing wildcards keeps parameters such as (String) -> VideoListPagingSource as exact
 * Function1 keys, so Dagger matches them to the provided lambdas.
 */
@Module
@InstallIn(SingletonComponent::class)
@JvmSuppressWildcards
object PagingSourceFactoryProvider {
    @Provides
    @Singleton
    fun create(
        listPagingSourceFactory: (String) -> VideoListPagingSource,
        listByCategoryPagingSourceFactory: (String) -> CategoryListPagingSource,
        listBySlugPagingSourceFactory: (String) -> SlugPagingSource,
        moreListPagingSourceFactory: (ListMoreLinkType) -> MoreLinkPagingSource,
        listDataSource: ListRemoteSource,
        configEntityDataMapper: Mapper<NetworkList, ListContainer>
    ): ListPagingSource {
        // Arguments go by name, so each factory reaches the constructor parameter written on its
        // left whatever order the constructor declares; as a singleton, this repository keeps
        // those factories for the application's lifetime.
        return ListPagingRepository(
            listPagingSourceFactory = moreListPagingSourceFactory,
            listByCategoryPagingSourceFactory = listByCategoryPagingSourceFactory,
            listBySlugPagingSourceFactory = listBySlugPagingSourceFactory,
            moreListPagingSourceFactory = listPagingSourceFactory,
            listDataSource = listDataSource,
            listContainerDataMapper = configEntityDataMapper
        )
    }
}

/*
 * Wires the data layer for Hilt: each @Provides function in the companion turns remote sources,
 * cache gateways and mappers into a repository implementation and hands it out as an
 * application-wide singleton. For paging sources keyed by an argument (a list URL, slug, category
 * id, username or more-link type) it provides a singleton lambda instead, and each call of that
 * lambda runs a private create function that builds a new source around the shared dependencies.
 * Recommended videos and following channels, by contrast, are single shared instances injected
 * straight into their repositories. Many mappers share the Mapper or ListMapper type and are told
 * apart only by qualifier annotations, so a wrong qualifier silently injects a different mapper.
 */
package app.di2

import android.text.BidiFormatter
import app.cache.gateway.CacheDatabaseGateway
import app.cache.gateway.CacheProfileGateway
import app.category.data.CategoryFetchWorker
import app.category.data.CachedCategoryRepository
import app.category.data.CategoryRepositoryImpl
import app.data.AboutRepository
import app.data.CommentRepositoryImpl
import app.data.CsrfRepositoryImpl
import app.data.FollowChannelRepositoryImpl
import app.data.FollowingChannelsRepository
import app.data.FollowingVideosPagerImpl
import app.data.FollowingVideosPagingSource
import app.data.LikeRepositoryImpl
import app.data.CategoryListPagingSource
import app.data.SlugPagingSource
import app.data.MoreLinkPagingSource
import app.data.VideoListPagingSource
import app.data.PlaylistVideosRepositoryImpl
import app.data.PlaylistsRepositoryImpl
import app.data.ProfileListPagingSource
import app.data.RecomRepositoryImpl
import app.data.RecommendedVideosPagingSource
import app.data.UpdatedFollowersRepository
import app.data.UpdatedFollowersDataSourceImpl
import app.data.ProfileRepositoryImpl
import app.data.WatchTimeRepositoryImpl
import app.network.remote.AboutRemoteSource
import app.network.remote.CategoryRemoteSource
import app.network.remote.CommentRemoteSource
import app.network.remote.CsrfRemoteSource
import app.network.remote.FollowingChannelsRemoteSource
import app.network.remote.FollowingVideosRemoteSource
import app.network.remote.LikeRemoteSource
import app.network.remote.ListRemoteSource
import app.network.remote.PlaylistsRemoteSource
import app.network.remote.ProfileMenuRemoteSource
import app.network.remote.ProfileRemoteSource
import app.network.remote.RecomRemoteSource
import app.network.remote.VideoDetailsRemoteSource
import app.network.remote.WatchTimeRemoteSource
import repository.AboutRepositoryApi
import repository.CategoryRepository
import repository.CommentRepository
import app.data.CsrfRepository
import repository.FollowChannelRepository
import repository.FollowingVideosRepository
import repository.LikeRepository
import repository.PlaylistVideosRepository
import repository.PlaylistsRepository
import repository.ProfileRepository
import app.data.RecomRepository
import repository.UpdatedFollowersDataSource
import app.data.WatchTimeRepository
import dispatchers.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import mapper.ListMapper
import mapper.Mapper
import mapper.PlaylistsListMapper
import statistics.FollowersChartDataMapper
import statistics.IncomeChartDataMapper
import statistics.StatisticsDataMapper
import statistics.ViewsChartDataMapper
import datasource.CategoryDataSource
import usecase.GetCsrfUseCase
import com.talbevio.android.aparat.domain.models.ListMoreLinkType
import com.talbevio.android.aparat.domain.models.Tags
import com.talbevio.aparat.android.network.service.UpdatedFollowersApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Abstract so it is never instantiated; every binding lives in the companion object, whose
 * functions Dagger calls without an instance of the module.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * Without this, the Java signatures of function types provided here, such as (String) ->
     * SlugPagingSource, would carry wildcards and their keys would not match the consumers that
     * request them.
     */
    @JvmSuppressWildcards
    companion object {
        /**
         * The mapper carries no qualifier, so it resolves to the unqualified Mapper binding, not
         * to any of the qualified mappers requested elsewhere in this module.
         */
        @Provides
        @Singleton
        fun provideComments(
            commentDataSource: CommentRemoteSource,
            commentDataMapper: Mapper,
            getCsrfUseCase: GetCsrfUseCase
        ): CommentRepository = CommentRepositoryImpl(
            commentDataSource = commentDataSource,
            commentDataMapper = commentDataMapper,
            getCsrfUseCase = getCsrfUseCase
        )

        @Provides
        @Singleton
        fun provideAbout(
            aboutNetworkDataSource: AboutRemoteSource,
            @AboutDataMapper aboutDataMapper: Mapper,
            @AboutV2DataMapper aboutV2DataMapper: Mapper,
        ): AboutRepositoryApi = AboutRepository(
            aboutNetworkDataSource = aboutNetworkDataSource,
            aboutDataMapper = aboutDataMapper,
            aboutV2DataMapper = aboutV2DataMapper,
        )

        @Provides
        @Singleton
        fun provideCsrf(
            csrfNetworkDataSource: CsrfRemoteSource,
            @CsrfMapper csrfMapper: Mapper
        ): CsrfRepository = CsrfRepositoryImpl(
            csrfNetworkDataSource = csrfNetworkDataSource,
            csrfMapper = csrfMapper
        )

        @Provides
        @Singleton
        fun createFollowingChannelsSource(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            followingChannelsNetworkDataSource: FollowingChannelsRemoteSource,
            @DataContainerDataMapper dataContainerDataMapper: ListMapper
        ): FollowingChannelsRepository =
            FollowingChannelsRepository(
                followingChannelsNetworkDataSource = followingChannelsNetworkDataSource,
                dataContainerDataMapper = dataContainerDataMapper,
                ioDispatcher = ioDispatcher
            )

        /**
         * Receives the shared FollowingChannelsRepository and also the
         * FollowingChannelsRemoteSource binding directly, plus separate follow and notify mappers
         * that differ only by qualifier.
         */
        @Provides
        @Singleton
        fun provideFollowingChannels(
            followingChannelsPagingSourceImpl: FollowingChannelsRepository,
            followingChannelsNetworkDataSource: FollowingChannelsRemoteSource,
            @FollowChannelDataMapper followDataMapper: Mapper,
            @NotifyChannelDataMapper notifyDataMapper: Mapper,
        ): FollowChannelRepository =
            FollowChannelRepositoryImpl(
                followingChannelsPagingSourceImpl = followingChannelsPagingSourceImpl,
                followingChannelsNetworkDataSource = followingChannelsNetworkDataSource,
                followDataMapper = followDataMapper,
                notifyDataMapper = notifyDataMapper
            )

        private fun createFollowingVideosSource(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            followingVideosNetworkDataSource: FollowingVideosRemoteSource,
            followingChannelsNetworkDataSource: FollowingChannelsRemoteSource,
            dataContainerDataMapper: ListMapper
        ): FollowingVideosPagingSource =
            FollowingVideosPagingSource(
                followingVideosNetworkDataSource = followingVideosNetworkDataSource,
                followingChannelsNetworkDataSource = followingChannelsNetworkDataSource,
                dataContainerDataMapper = dataContainerDataMapper,
                ioDispatcher = ioDispatcher
            )

        /**
         * The lambda is the singleton, not the source: it captures the four dependencies once, and
         * every invocation builds a new FollowingVideosPagingSource instead of returning an
         * earlier instance.
         */
        @Provides
        @Singleton
        fun provideFollowingVideosFactory(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            followingVideosNetworkDataSource: FollowingVideosRemoteSource,
            followingChannelsNetworkDataSource: FollowingChannelsRemoteSource,
            @DataContainerDataMapper dataContainerDataMapper: ListMapper
        ): () -> FollowingVideosPagingSource =
            {
                createFollowingVideosSource(
                    ioDispatcher = ioDispatcher,
                    followingVideosNetworkDataSource = followingVideosNetworkDataSource,
                    followingChannelsNetworkDataSource = followingChannelsNetworkDataSource,
                    dataContainerDataMapper = dataContainerDataMapper,
                )
            }

        /**
         * FollowingVideosPagerImpl is given only the factory, so it alone decides when a new
         * paging source is created by calling it.
         */
        @Provides
        @Singleton
        fun provideFollowingVideos(
            followingVideosPagingSourceFactory: () -> FollowingVideosPagingSource
        ): FollowingVideosRepository =
            FollowingVideosPagerImpl(
                followingVideosPagingSourceFactory = followingVideosPagingSourceFactory
            )

        /**
         * Collects the cache gateway, the network and menu sources, seven qualified mappers, four
         * statistics mappers and the per-username profile-video factory into one
         * ProfileRepositoryImpl; arguments go by name, so their order here need not follow the
         * constructor.
         */
        @Provides
        @Singleton
        fun provideProfile(
            profileCacheDataSource: CacheProfileGateway,
            profileNetworkDataSource: ProfileRemoteSource,
            profileMenuNetworkDataSource: ProfileMenuRemoteSource,
            @NetworkProfileDataMapper networkProfileDataMapper: Mapper,
            @CacheProfileDataMapper cacheProfileDataMapper: Mapper,
            @NetworkCacheProfileDataMapper networkCacheProfileDataMapper: Mapper,
            @ProfileMenuDataMapper profileMenuMapper: Mapper,
            statisticsDataMapper: StatisticsDataMapper,
            viewsChartDataMapper: ViewsChartDataMapper,
            incomeChartDataMapper: IncomeChartDataMapper,
            followersChartDataMapper: FollowersChartDataMapper,
            profileVideosPagingSourceFactory: (String) -> ProfileListPagingSource,
            @ListContainerDataMapper listContainerDataMapper: Mapper,
            @ChangePhoneNumberDataMapper changePhoneNumberDataMapper: Mapper,
            @GetNotificationsDataMapper getNotificationsDataMapper: Mapper,
        ): ProfileRepository = ProfileRepositoryImpl(
            profileCacheDataSource = profileCacheDataSource,
            profileNetworkDataSource = profileNetworkDataSource,
            profileMenuNetworkDataSource = profileMenuNetworkDataSource,
            networkProfileDataMapper = networkProfileDataMapper,
            cacheProfileDataMapper = cacheProfileDataMapper,
            networkCacheProfileDataMapper = networkCacheProfileDataMapper,
            profileMenuMapper = profileMenuMapper,
            profileVideosPagingSourceFactory = profileVideosPagingSourceFactory,
            listContainerDataMapper = listContainerDataMapper,
            changePhoneNumberDataMapper = changePhoneNumberDataMapper,
            getNotificationsDataMapper = getNotificationsDataMapper,
            statisticsDataMapper = statisticsDataMapper,
            viewsChartDataMapper = viewsChartDataMapper,
            followersChartDataMapper = followersChartDataMapper,
            incomeChartDataMapper = incomeChartDataMapper
        )

        /**
         * Each call factory(name) yields a fresh ProfileListPagingSource for that username,
         * sharing the dispatcher, both remote sources and the list mapper captured when Dagger
         * built the lambda.
         */
        @Provides
        @Singleton
        fun provideProfileVideosFactory(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            profileNetworkDataSource: ProfileRemoteSource,
            listDataSource: ListRemoteSource,
            @DataContainerDataMapper dataContainerDataMapper: ListMapper
        ): (String) -> ProfileListPagingSource =
            {
                createProfileVideosSource(
                    ioDispatcher = ioDispatcher,
                    profileNetworkDataSource = profileNetworkDataSource,
                    listDataSource = listDataSource,
                    dataContainerDataMapper = dataContainerDataMapper,
                    username = it
                )
            }

        /**
         * Return type is inferred as ProfileListPagingSource; like the other private create
         * functions, it is only reached through its provider's lambda.
         */
        private fun createProfileVideosSource(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            profileNetworkDataSource: ProfileRemoteSource,
            listDataSource: ListRemoteSource,
            dataContainerDataMapper: ListMapper,
            username: String
        ) = ProfileListPagingSource(
            username = username,
            profileNetworkDataSource = profileNetworkDataSource,
            listDataSource = listDataSource,
            dataContainerDataMapper = dataContainerDataMapper,
            ioDispatcher = ioDispatcher,
        )

        @Provides
        @Singleton
        fun provideRecom(
            recomPagingSourceImpl: RecommendedVideosPagingSource,
            recomDataSource: RecomRemoteSource,
            @DataContainerDataMapper recomDataMapper: ListMapper
        ): RecomRepository =
            RecomRepositoryImpl(
                recomPagingSourceImpl = recomPagingSourceImpl,
                recomDataSource = recomDataSource,
                recomDataMapper = recomDataMapper
            )

        @Provides
        @Singleton
        fun createRecomSource(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            recomDataSource: RecomRemoteSource,
            @DataContainerDataMapper recomDataMapper: ListMapper
        ): RecommendedVideosPagingSource =
            RecommendedVideosPagingSource(
                recomDataSource = recomDataSource,
                recomDataMapper = recomDataMapper,
                ioDispatcher = ioDispatcher
            )

        /**
         * Maps a slug string to a new SlugPagingSource on every call; the slug is the only
         * per-call input.
         */
        @Provides
        @Singleton
        fun provideListBySlugFactory(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            listDataSource: ListRemoteSource,
            @DataContainerDataMapper dataContainerDataMapper: ListMapper
        ): (String) -> SlugPagingSource =
            {
                createListBySlugSource(
                    ioDispatcher = ioDispatcher,
                    listDataSource = listDataSource,
                    dataContainerDataMapper = dataContainerDataMapper,
                    slug = it
                )
            }

        @Provides
        @Singleton
        fun provideCategoryPager(
            categoryDataSource : CategoryDataSource,
            categoryPagingSource: CategoryFetchWorker,
            categoryRemoteMediator : CachedCategoryRepository,
            categoryCacheDataSource : CacheDatabaseGateway,
            @CategoryItemDataMapper categoryMapper: Mapper
        ):
            CategoryRepository =
            CategoryRepositoryImpl(
                categoryCacheDataSource,
                categoryPagingSource,
                categoryRemoteMediator,
                categoryDataSource,
                categoryMapper
            )
        /**
         * Builds the CachedCategoryRepository that provideCategoryPager injects, combining the
         * remote category source with the cache database gateway once for the whole graph.
         */
        @Provides
        @Singleton
        fun provideCategoryRemote(
            categoryDataSource : CategoryRemoteSource,
            categoryCacheDataSource : CacheDatabaseGateway,
            @CategoryItemDataMapper categoryMapper: ListMapper
        ) : CachedCategoryRepository =
            CachedCategoryRepository(
                categoryDataSource = categoryDataSource,
                categoryCacheDataSource = categoryCacheDataSource,
                categoryMapper = categoryMapper
            )

        /**
         * Maps a category id to a new CategoryListPagingSource per call; the id is passed through
         * unchanged as a String.
         */
        @Provides
        @Singleton
        fun provideListByCategoryFactory(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            listDataSource: ListRemoteSource,
            @DataContainerDataMapper dataContainerDataMapper: ListMapper
        ): (String) -> CategoryListPagingSource =
            {
                createListByCategorySource(
                    ioDispatcher = ioDispatcher,
                    listDataSource = listDataSource,
                    dataContainerDataMapper = dataContainerDataMapper,
                    categoryId = it
                )
            }

        /**
         * Keyed by ListMoreLinkType rather than a string; the home tag is captured once, and every
         * source this lambda builds gets its tag value. Unlike the other list factories, no
         * dispatcher is captured.
         */
        @Provides
        @Singleton
        fun provideMoreListFactory(
            listDataSource: ListRemoteSource,
            @DataContainerDataMapper dataContainerDataMapper: ListMapper,
            homeTag: Tags.Home
        ): (ListMoreLinkType) -> MoreLinkPagingSource =
            {
                createMoreListSource(
                    listDataSource = listDataSource,
                    dataContainerDataMapper = dataContainerDataMapper,
                    homeTag = homeTag,
                    listMoreLinkType = it
                )
            }

        /**
         * Only the tag string of Tags.Home is passed on, so MoreLinkPagingSource never receives
         * the Tags object itself.
         */
        private fun createMoreListSource(
            listDataSource: ListRemoteSource,
            dataContainerDataMapper: ListMapper,
            homeTag: Tags.Home,
            listMoreLinkType: ListMoreLinkType
        ): MoreLinkPagingSource =
            MoreLinkPagingSource(
                listMoreLinkType = listMoreLinkType,
                listDataSource = listDataSource,
                dataContainerDataMapper = dataContainerDataMapper,
                tag = homeTag.tag
            )

        /**
         * Named arguments keep the slug on the slug parameter, even though it comes last in this
         * signature.
         */
        private fun createListBySlugSource(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            listDataSource: ListRemoteSource,
            dataContainerDataMapper: ListMapper,
            slug: String
        ): SlugPagingSource =
            SlugPagingSource(
                slug = slug,
                listDataSource = listDataSource,
                dataContainerDataMapper = dataContainerDataMapper,
                ioDispatcher = ioDispatcher
            )

        /**
         * Return type is inferred as CategoryListPagingSource, which is what the provider's lambda
         * above declares.
         */
        private fun createListByCategorySource(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            listDataSource: ListRemoteSource,
            dataContainerDataMapper: ListMapper,
            categoryId: String
        ) = CategoryListPagingSource(
            categoryId = categoryId,
            listDataSource = listDataSource,
            dataContainerDataMapper = dataContainerDataMapper,
            ioDispatcher = ioDispatcher,
        )

        /**
         * The String each call receives is forwarded as the source's url, so callers pass the list
         * address here, not a slug or a category id.
         */
        @Provides
        @Singleton
        fun provideListFactory(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            listDataSource: ListRemoteSource,
            @DataContainerDataMapper dataContainerDataMapper: ListMapper
        ): (String) -> VideoListPagingSource =
            {
                createListSource(
                    ioDispatcher = ioDispatcher,
                    listDataSource = listDataSource,
                    dataContainerDataMapper = dataContainerDataMapper,
                    url = it
                )
            }

        /**
         * Parameters begin with listDataSource rather than the dispatcher as in the sibling
         * helpers; the lambda above passes everything by name, so the different order has no
         * effect.
         */
        private fun createListSource(
            listDataSource: ListRemoteSource,
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            dataContainerDataMapper: ListMapper,
            url: String
        ): VideoListPagingSource =
            VideoListPagingSource(
                url = url,
                listDataSource = listDataSource,
                dataContainerDataMapper = dataContainerDataMapper,
                ioDispatcher = ioDispatcher
            )

        @Provides
        @Singleton
        fun provideVideoDetails(
            videoDetailsNetworkDataSource: VideoDetailsRemoteSource,
            @PlaylistVideosMapper playlistVideosMapper: Mapper
        ): PlaylistVideosRepository = PlaylistVideosRepositoryImpl(
            networkDataSource = videoDetailsNetworkDataSource,
            playlistVideosMapper = playlistVideosMapper
        )

        /**
         * PlaylistsListMapper is requested by its own concrete type, so it needs no qualifier.
         */
        @Provides
        @Singleton
        fun providePlaylists(
            playlistsNetworkDataSource: PlaylistsRemoteSource,
            playlistsListMapper: PlaylistsListMapper
        ): PlaylistsRepository = PlaylistsRepositoryImpl(
            playlistsNetworkDataSource = playlistsNetworkDataSource,
            playlistsListMapper = playlistsListMapper
        )

        @Provides
        @Singleton
        fun provideLikes(
            likeNetworkDataSource: LikeRemoteSource,
            @LikeDataMapper likeDataMapper: Mapper
        ): LikeRepository = LikeRepositoryImpl(
            likeNetworkDataSource = likeNetworkDataSource,
            likeDataMapper = likeDataMapper
        )

        /**
         * Provides WatchTimeRepository, not a use case, passing the remote source by position as
         * the constructor's only argument.
         */
        @Provides
        @Singleton
        fun provideWatchTimeUseCase(
            dataSource: WatchTimeRemoteSource
        ): WatchTimeRepository =
            WatchTimeRepositoryImpl(
                dataSource
            )

        /**
         * Wraps the UpdatedFollowersRepository singleton below in UpdatedFollowersDataSourceImpl,
         * so everything that asks for UpdatedFollowersDataSource goes through this wrapper.
         */
        @Provides
        @Singleton
        fun provideUpdatedFollowers(
            updatedFollowersDataSource: UpdatedFollowersRepository
        ): UpdatedFollowersDataSource =
            UpdatedFollowersDataSourceImpl(
                updatedFollowersDataSource = updatedFollowersDataSource
            )

        @Singleton
        @Provides
        fun createUpdatedFollowersSource(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            updatedFollowersApiService: UpdatedFollowersApiService,
            @UpdatedFollowersDataMapper mapper: Mapper
        ): UpdatedFollowersRepository =
            UpdatedFollowersRepository(
                updatedFollowersApiService = updatedFollowersApiService,
                mapper = mapper,
                ioDispatcher = ioDispatcher
            )

        /**
         * Tags.Home is an object, so this returns that one instance; providing it lets
         * provideMoreListFactory request it by type.
         */
        @Singleton
        @Provides
        fun provideHomeTag(): Tags.Home =
            Tags.Home

        /**
         * BidiFormatter.getInstance() gives a formatter for the default locale at the moment of
         * first injection; as a singleton, that formatter is kept even if the device locale later
         * changes.
         */
        @Provides
        @Singleton
        fun provideBidiFormatter(
        ): BidiFormatter{
            return BidiFormatter.getInstance()
        }
    }
}

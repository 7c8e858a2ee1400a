/*
 * Sets up the app's HTTP stack in the Hilt singleton component. Interceptors contributed into sets
 * feed two OkHttpClient bindings that differ only in their timeouts, and both append a
 * URL-rewriting interceptor last through toServerSetting. Two Retrofit instances share one base
 * URL and one Moshi instance, and both reach the 60-second client through a Lazy handle. They
 * differ only in whether JSON is parsed leniently. Each API service is a Retrofit proxy created
 * from one of them, and each remote source wraps its service, some together with the Moshi-backed
 * exception adapter.
 */
package app.di

import app.auth.AuthInterceptor
import app.auth.session.SessionManager
import app.network.error.MoshiExceptionAdapter
import app.network.interceptor.ResponseCacheInterceptor
import app.network.model.LinkTypeCode
import app.network.remote.AboutRemoteSource
import app.network.remote.CategoryRemoteSource
import app.network.remote.CommentRemoteSource
import app.network.remote.FollowingChannelsRemoteSource
import app.network.remote.FollowingVideosRemoteSource
import app.network.remote.LikeRemoteSource
import app.network.remote.ListRemoteSource
import app.network.remote.PlaylistsRemoteSource
import app.network.remote.ProfileMenuRemoteSource
import app.network.remote.ProfileRemoteSource
import app.network.remote.RecomRemoteSource
import app.network.remote.SearchRemoteSource
import app.network.remote.VideoDetailsRemoteSource
import com.talbevio.aparat.android.network.features.channel.ChannelApi
import com.talbevio.aparat.android.network.features.directlogin.DirectLoginApi
import com.talbevio.aparat.android.network.model.NetworkAddToPlaylistResult
import com.talbevio.aparat.android.network.model.NetworkCommentResponse
import com.talbevio.aparat.android.network.model.NetworkCommitment
import com.talbevio.aparat.android.network.model.NetworkDiscoveryAd
import com.talbevio.aparat.android.network.model.NetworkFollow
import com.talbevio.aparat.android.network.model.NetworkLike
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.NetworkListVideo
import com.talbevio.aparat.android.network.model.NetworkPlayList
import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist
import com.talbevio.aparat.android.network.model.NetworkRemoteAppConfig
import com.melvonex.update.models.NetworkConfig
import com.talbevio.aparat.android.network.model.NetworkReport
import com.talbevio.aparat.android.network.model.NetworkVideoDetails
import com.talbevio.aparat.android.network.service.AboutApiService
import com.talbevio.aparat.android.network.service.CategoryApiService
import com.talbevio.aparat.android.network.service.CommentApiService
import com.talbevio.aparat.android.network.service.CsrfApiService
import com.talbevio.aparat.android.network.service.FollowingChannelsApiService
import com.talbevio.aparat.android.network.service.FollowingVideosApiService
import com.talbevio.aparat.android.network.service.LikeApiService
import com.talbevio.aparat.android.network.service.ListApiService
import com.talbevio.aparat.android.network.service.PlaylistsApiService
import com.talbevio.aparat.android.network.service.ProfileApiService
import com.talbevio.aparat.android.network.service.ProfileMenuApiService
import com.talbevio.aparat.android.network.service.RecomApiService
import com.talbevio.aparat.android.network.service.SearchApiService
import com.talbevio.aparat.android.network.service.UpdatedFollowersApiService
import com.talbevio.aparat.android.network.service.VideoDetailsApiService
import com.talbevio.aparat.android.network.service.VideoDownloadLinksApiService
import com.talbevio.aparat.android.network.service.WatchTimeApiService
import com.serjltt.moshi.adapters.FirstElement
import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * The module is abstract so it can hold the abstract Multibinds declaration; everything Dagger has
 * to construct is provided from the companion object.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkModule {

    /**
     * Declares the NetworkInterceptor set so that both client providers can inject it even when
     * nothing contributes to it; an empty set simply adds no network interceptors.
     */
    @Multibinds
    abstract fun networkInterceptors(): Set<NetworkInterceptor>

    /**
     * The provider methods live here so Dagger can call them without an instance of the abstract
     * module.
     */
    @Module
    companion object {

        // Contributed to the Interceptor set, so both clients register it as an application
        // interceptor.
        @Provides
        @IntoSet
        fun provideResponseInterceptor(): Interceptor = ResponseCacheInterceptor()

        // Also goes into the Interceptor set. The SessionManager it wraps comes from the graph,
        // and each call of this unscoped provider makes a new AuthInterceptor.
        @Provides
        @IntoSet
        fun provideAuthInterceptor(authHandler: SessionManager): Interceptor = AuthInterceptor(authHandler)

        // Provides the client under the CustomOkhttp qualifier, with 30-second connect, read and
        // write timeouts. Neither Retrofit instance built here uses it. It has no scope, so every
        // injection builds a new client.
        @Provides
        @CustomOkhttp
        fun provideCustomOkHttpClient(
            cache: Cache,
            interceptors: Set<@JvmSuppressWildcards Interceptor>,
            @IsReleaseQualifier isMainThread: Boolean,
            networkInterceptors: Set<@JvmSuppressWildcards NetworkInterceptor>,
        ): OkHttpClient {
            // Throws IllegalStateException with the given message when the Boolean injected under
            // IsReleaseQualifier is true, before any builder work happens.
            check(!isMainThread) { "HTTP client initialized on main thread." }
            // Timeouts and the cache are set in one chain. The let block then edits the builder's
            // interceptor lists, which OkHttp exposes as mutable lists.
            return OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).cache(cache).let { builder ->
                    builder.networkInterceptors().addAll(networkInterceptors)
                    // Application interceptors run in the order they sit in this list and before
                    // any network interceptor, so the whole Interceptor set runs ahead of the
                    // rewrite that toServerSetting appends.
                    builder.interceptors().addAll(interceptors)

                    // Network interceptors run after the application chain, so when app.server is
                    // set they already see the address rewritten by toServerSetting.
                    builder.toServerSetting().build()
                }
        }

        // This is the 60-second client behind both Retrofit instances. It has no scope, so each
        // Lazy handle injected into a Retrofit provider keeps its own client after first use,
        // which gives one client per Retrofit.
        @Provides
        @OkHttp
        fun provideOkHttpClient(
            cache: Cache,
            interceptors: Set<@JvmSuppressWildcards Interceptor>,
            @IsReleaseQualifier
            isMainThread: Boolean,
            networkInterceptors: Set<@JvmSuppressWildcards NetworkInterceptor>,
        ): OkHttpClient {
            // This is the same guard as in the 30-second client. Because the Retrofit providers
            // only call the Lazy handle inside newCall, this check first runs when Retrofit makes
            // its first request.
            check(!isMainThread) { "HTTP client initialized on main thread." }
            return OkHttpClient.Builder().let { builder ->
                builder.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS).cache(cache)
                // Network interceptors run once per network attempt, including each redirect hop,
                // while application interceptors run once per call.
                builder.networkInterceptors().addAll(networkInterceptors)
                builder.interceptors().addAll(interceptors)

                builder.toServerSetting().build()
            }
        }

        // Retrofit.create returns a proxy whose methods become HTTP calls against the main
        // instance's base URL; Singleton keeps one proxy per component.
        @Provides
        @Singleton
        fun provideAboutApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): AboutApiService = retrofit.create(AboutApiService::class.java)

        // The remote source receives only the service, with no exception adapter, unlike the Like
        // and Profile sources.
        @Provides
        @Singleton
        fun provideAboutRepository(
            aboutApiService: AboutApiService
        ): AboutRemoteSource = AboutRemoteSource(aboutApiService)

        // Created from the lenient main Retrofit, like all services here except the video details
        // and download links services, which use the strict instance.
        @Provides
        @Singleton
        fun provideChannelApi(
            @MainRetrofit retrofit: Retrofit
        ): ChannelApi = retrofit.create(ChannelApi::class.java)

        @Provides
        @Singleton
        fun provideCategoryApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): CategoryApiService = retrofit.create(CategoryApiService::class.java)

        @Provides
        @Singleton
        fun provideCategoryRepository(
            categoryApiService: CategoryApiService
        ): CategoryRemoteSource = CategoryRemoteSource(categoryApiService)

        @Provides
        @Singleton
        fun provideCommentApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): CommentApiService = retrofit.create(CommentApiService::class.java)

        @Provides
        @Singleton
        fun provideCommentRepository(
            commentApiService: CommentApiService
        ): CommentRemoteSource = CommentRemoteSource(commentApiService)

        @Provides
        @Singleton
        fun provideCsrfApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): CsrfApiService = retrofit.create(CsrfApiService::class.java)

        // Login calls go through the same Lazy client, so the AuthInterceptor in the Interceptor
        // set also runs for them.
        @Provides
        @Singleton
        fun provideDirectLoginApi(
            @MainRetrofit retrofit: Retrofit
        ): DirectLoginApi = retrofit.create(DirectLoginApi::class.java)

        @Provides
        @Singleton
        fun provideFollowingChannelsApiService(
            @MainRetrofit retrofit: Retrofit
        ): FollowingChannelsApiService = retrofit.create(FollowingChannelsApiService::class.java)

        @Provides
        @Singleton
        fun provideFollowingChannelsRepository(
            followingChannelsApiService: FollowingChannelsApiService
        ): FollowingChannelsRemoteSource = FollowingChannelsRemoteSource(
            followingChannelsApiService
        )

        // Only the service is bound here; nothing in this module wraps it in a remote source.
        @Provides
        @Singleton
        fun provideUpdatedFollowersApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): UpdatedFollowersApiService =
            retrofit.create(UpdatedFollowersApiService::class.java)

        @Provides
        @Singleton
        fun provideFollowingVideosApiService(
            @MainRetrofit retrofit: Retrofit
        ): FollowingVideosApiService = retrofit.create(FollowingVideosApiService::class.java)

        @Provides
        @Singleton
        fun provideFollowingVideosRepository(
            followingVideosApiService: FollowingVideosApiService
        ): FollowingVideosRemoteSource = FollowingVideosRemoteSource(
            followingVideosApiService
        )

        @Provides
        @Singleton
        fun provideLikeApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): LikeApiService = retrofit.create(LikeApiService::class.java)

        // Receives the shared MoshiExceptionAdapter, which is built from the same Moshi instance,
        // with the same enum fallbacks, that the Retrofit converters use.
        @Provides
        @Singleton
        fun provideLikeRepository(
            likeApiService: LikeApiService,
            moshiExceptionAdapter: MoshiExceptionAdapter
        ): LikeRemoteSource = LikeRemoteSource(likeApiService, moshiExceptionAdapter)

        @Provides
        @Singleton
        fun provideListApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): ListApiService = retrofit.create(ListApiService::class.java)

        @Provides
        @Singleton
        fun provideListRepository(
            listApiService: ListApiService,
        ): ListRemoteSource = ListRemoteSource(listApiService)

        // One shared instance serves both Retrofit converters and the exception adapter. The two
        // factories handle fields annotated FirstElement or Wrapped, and each enum adapter applies
        // only to its exact class. Fallbacks differ: some map an unlisted string to UNKNOWN,
        // NotifyStatus maps it to NO, and the rest map it to null. The two ShowType enums differ
        // in this way: NetworkConfig's falls back to UNKNOWN, NetworkRemoteAppConfig's to null.
        // Only NotifyStatus and PlaylistPublishType are wrapped in nullSafe, so for them a JSON
        // null reads as null instead of reaching EnumJsonAdapter, which expects a string.
        @Provides
        @Singleton
        fun provideMoshi(): Moshi = Moshi.Builder()
            .add(FirstElement.ADAPTER_FACTORY)
            .add(Wrapped.ADAPTER_FACTORY)
            .add(
                NetworkConfig.Update.ShowType::class.java,
                EnumJsonAdapter.create(NetworkConfig.Update.ShowType::class.java).withUnknownFallback(NetworkConfig.Update.ShowType.UNKNOWN),
            )
            // Unknown enum values fall back to the given default instead of failing the whole response
            .add(LinkTypeCode::class.java, EnumJsonAdapter.create(LinkTypeCode::class.java).withUnknownFallback(LinkTypeCode.UNKNOWN))
            .add(
                NetworkPlaylist.PlaylistFollowStatus::class.java,
                EnumJsonAdapter.create(NetworkPlaylist.PlaylistFollowStatus::class.java).withUnknownFallback(NetworkPlaylist.PlaylistFollowStatus.UNKNOWN)
            )
            .add(
                NetworkAddToPlaylistResult.PlaylistAddOutcome::class.java,
                EnumJsonAdapter.create(NetworkAddToPlaylistResult.PlaylistAddOutcome::class.java).withUnknownFallback(NetworkAddToPlaylistResult.PlaylistAddOutcome.UNKNOWN)
            )
            .add(
                NetworkList.DataContainer.OutputType::class.java,
                EnumJsonAdapter.create(NetworkList.DataContainer.OutputType::class.java).withUnknownFallback(NetworkList.DataContainer.OutputType.UNKNOWN)
            )
            .add(
                NetworkVideoDetails.CommentEnable::class.java,
                EnumJsonAdapter.create(NetworkVideoDetails.CommentEnable::class.java).withUnknownFallback(NetworkVideoDetails.CommentEnable.UNKNOWN)
            )
            .add(
                NetworkVideoDetails.VideoProcessState::class.java,
                EnumJsonAdapter.create(NetworkVideoDetails.VideoProcessState::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkListVideo.VideoProcessState::class.java,
                EnumJsonAdapter.create(NetworkListVideo.VideoProcessState::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkReport.ReportResult.ReportStatus::class.java,
                EnumJsonAdapter.create(NetworkReport.ReportResult.ReportStatus::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkCommentResponse.CommentResponseType::class.java,
                EnumJsonAdapter.create(NetworkCommentResponse.CommentResponseType::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkCommitment.CommitmentType::class.java,
                EnumJsonAdapter.create(NetworkCommitment.CommitmentType::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkFollow.FollowStatus::class.java,
                EnumJsonAdapter.create(NetworkFollow.FollowStatus::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkLike.LikeToggleInfo.LikeStatus::class.java,
                EnumJsonAdapter.create(NetworkLike.LikeToggleInfo.LikeStatus::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkList.DataContainer.MoreType::class.java,
                EnumJsonAdapter.create(NetworkList.DataContainer.MoreType::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkListVideo.YesNo::class.java,
                EnumJsonAdapter.create(NetworkListVideo.YesNo::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkRemoteAppConfig.Update.ShowType::class.java,
                EnumJsonAdapter.create(NetworkRemoteAppConfig.Update.ShowType::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkFollow.NotifyStatus::class.java,
                EnumJsonAdapter.create(NetworkFollow.NotifyStatus::class.java).withUnknownFallback(NetworkFollow.NotifyStatus.NO).nullSafe()
            )
            .add(
                NetworkPlaylist.PlaylistPublishType::class.java,
                EnumJsonAdapter.create(NetworkPlaylist.PlaylistPublishType::class.java).withUnknownFallback(NetworkPlaylist.PlaylistPublishType.UNKNOWN).nullSafe()
            )
            .add(
                NetworkPlayList.PlayListPublishType::class.java,
                EnumJsonAdapter.create(NetworkPlayList.PlayListPublishType::class.java).withUnknownFallback(NetworkPlayList.PlayListPublishType.UNKNOWN)
            )
            .add(
                NetworkDiscoveryAd.NetworkPositionType::class.java,
                EnumJsonAdapter.create(NetworkDiscoveryAd.NetworkPositionType::class.java).withUnknownFallback(null)
            )
            .add(
                NetworkDiscoveryAd.NetworkDiscoveryAdType::class.java,
                EnumJsonAdapter.create(NetworkDiscoveryAd.NetworkDiscoveryAdType::class.java).withUnknownFallback(null)
            )
            .build()

        // A singleton over the same Moshi instance, so whatever it parses goes through the same
        // registered adapters and enum fallbacks as response bodies.
        @Provides
        @Singleton
        fun provideMoshiExceptionAdapter(moshi: Moshi): MoshiExceptionAdapter =
            MoshiExceptionAdapter(moshi)

        @Provides
        @Singleton
        fun providePlaylistsApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): PlaylistsApiService = retrofit.create(PlaylistsApiService::class.java)

        @Provides
        @Singleton
        fun providePlaylistsRepository(
            playlistsApiService: PlaylistsApiService
        ): PlaylistsRemoteSource = PlaylistsRemoteSource(playlistsApiService)

        @Provides
        @Singleton
        fun provideProfileApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): ProfileApiService = retrofit.create(ProfileApiService::class.java)

        @Provides
        @Singleton
        fun provideProfileMenuApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): ProfileMenuApiService = retrofit.create(ProfileMenuApiService::class.java)

        @Provides
        @Singleton
        fun provideProfileMenuRepository(
            profileMenuApiService: ProfileMenuApiService
        ): ProfileMenuRemoteSource = ProfileMenuRemoteSource(profileMenuApiService)

        // This is the second of the two remote sources here that also take the exception adapter.
        @Provides
        @Singleton
        fun provideProfileRepository(
            profileApiService: ProfileApiService, moshiExceptionAdapter: MoshiExceptionAdapter
        ): ProfileRemoteSource = ProfileRemoteSource(profileApiService, moshiExceptionAdapter)

        @Provides
        @Singleton
        fun provideRecomApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): RecomApiService = retrofit.create(RecomApiService::class.java)

        @Provides
        @Singleton
        fun provideRecomRepository(
            recomApiService: RecomApiService
        ): RecomRemoteSource = RecomRemoteSource(recomApiService)

        // The converter is made lenient, so it reads and writes JSON in Moshi's lenient mode and
        // accepts input a strict reader would reject. Relative endpoint paths resolve under the
        // trailing-slash base: a path of videos ends up under /api/fa/v1/videos, while a path
        // starting with a slash would drop the /api/fa/v1/ prefix.
        @Provides
        @Singleton
        @MainRetrofit
        fun provideRetrofit(
            @OkHttp client: Lazy<OkHttpClient>, moshi: Moshi
        ): Retrofit = Retrofit.Builder().callFactory(object : Call.Factory {
            // The client is only built when the first call is made
            override fun newCall(request: Request): Call = client.get().newCall(request)
        })
            .baseUrl("https://www.video-platform.example/api/fa/v1/")
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient()).build()

        // Uses the same base URL, client binding and Moshi as the main instance, but without
        // asLenient, so malformed JSON fails with an exception instead of being accepted.
        @Provides
        @Singleton
        @RetrofitAlt
        fun provideRetrofitAlt(
            @OkHttp client: Lazy<OkHttpClient>, moshi: Moshi
        ): Retrofit = Retrofit.Builder().callFactory(object : Call.Factory {
            // Goes through its own Lazy handle, so this Retrofit builds its own 60-second client
            // on its first call.
            override fun newCall(request: Request): Call = client.get().newCall(request)
        })
            .baseUrl("https://www.video-platform.example/api/fa/v1/")
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()

        @Provides
        @Singleton
        fun provideSearchApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): SearchApiService = retrofit.create(SearchApiService::class.java)

        @Provides
        @Singleton
        fun provideSearchRepository(
            searchApiService: SearchApiService
        ): SearchRemoteSource = SearchRemoteSource(searchApiService)

        // Video details get strict parsing because this service is created from the RetrofitAlt
        // instance.
        @Provides
        @Singleton
        fun provideVideoDetailsApiService(
            @RetrofitAlt
            retrofit: Retrofit
        ): VideoDetailsApiService = retrofit.create(VideoDetailsApiService::class.java)

        // Download links also come from the strict instance and share its client with video
        // details.
        @Provides
        @Singleton
        fun provideVideoDownloadLinksApiService(
            @RetrofitAlt
            retrofit: Retrofit
        ): VideoDownloadLinksApiService =
            retrofit.create(VideoDownloadLinksApiService::class.java)

        // The remote source gets only the service, with no exception adapter.
        @Provides
        @Singleton
        fun provideVideoDetailsRepository(
            videoDetailsApiService: VideoDetailsApiService
        ): VideoDetailsRemoteSource = VideoDetailsRemoteSource(
            videoDetailsApiService
        )

        // Watch time goes through the main, lenient instance.
        @Provides
        @Singleton
        fun provideWatchTimeApiService(
            @MainRetrofit
            retrofit: Retrofit
        ): WatchTimeApiService = retrofit.create(WatchTimeApiService::class.java)
    }
}

/**
 * With the system property app.server set (for example http://127.0.0.1:8080), every request goes to
 * that server instead, with its path and query unchanged. Added after the other interceptors, so they
 * still see the app's own address.
 */
private fun OkHttpClient.Builder.toServerSetting(): OkHttpClient.Builder {
    // The property is read once, when a client is built, so setting it later does not affect an
    // existing client. A value that is not a valid HTTP URL makes toHttpUrl throw
    // IllegalArgumentException.
    val server = System.getProperty("app.server")?.toHttpUrl() ?: return this
    // Only the scheme, host and port of the setting are used, and any path in it is ignored.
    // HttpUrl.port gives the scheme's default when none is written, so an http setting without a
    // port sends requests to port 80.
    return addInterceptor { chain ->
        val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        // Builds a new request from the original, so the headers, method and body carry over and
        // only the URL changes.
        chain.proceed(chain.request().newBuilder().url(url).build())
    }
}

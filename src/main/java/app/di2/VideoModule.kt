package app.di2

import android.content.Context
import android.text.BidiFormatter
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.channel.mapping.ChannelDataMapper
import app.channel.mapping.FollowMapper
import app.channel.mapping.FollowNotifyMapper
import app.data.CommentRepository
import app.data.LikeRepositoryImpl
import app.data.mapper2.CommentDataMapper
import app.data.mapper2.PlaylistDataMapper
import app.data.mapper2.StreamDownloadLinkListMapper
import app.data.mapper2.VideoCommentEnableMapper
import app.data.mapper2.VideoDetailsMapper
import app.data.mapper2.VideoDownloadLinkListMapper
import app.data.mapper2.VideoDownloadLinksMapper
import app.mapper.NetworkListVideoMapper
import app.repository.LikeRepository
import com.talbevio.android.aparat.domain.models.Button
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.Playlist
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.android.aparat.domain.models.VideoDownloadLinks
import com.talbevio.aparat.android.network.model.NetworkButton
import com.talbevio.aparat.android.network.model.NetworkChannel
import com.talbevio.aparat.android.network.model.NetworkComment
import com.talbevio.aparat.android.network.model.NetworkFileLinkAll
import com.talbevio.aparat.android.network.model.NetworkFollow
import com.talbevio.aparat.android.network.model.NetworkFollowWrapper
import com.talbevio.aparat.android.network.model.NetworkLike
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.NetworkListLive
import com.talbevio.aparat.android.network.model.NetworkListVideo
import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist
import com.talbevio.aparat.android.network.model.NetworkStream
import com.talbevio.aparat.android.network.model.NetworkVideoDetails
import com.talbevio.aparat.android.network.model.NetworkVideoDetailsContainer
import com.talbevio.aparat.android.network.model.NetworkVideoDownloadLinksContainer
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import mapper.ListMapper
import mapper.Mapper
import mapper.NetworkLikeMapper
import mapper.NetworkLikeToggleInfoMapper
import network.mappers.ButtonDataMapper
import network.mappers.ButtonLinkDataMapper
import network.mappers.ChannelListDataMapper
import network.mappers.ListContainerListMapper
import network.mappers.LiveDataMapper
import network.mappers.MoreLinkDataMapper
import network.mappers.NetworkListDataMapper
import network.mappers.PageLinkDataMapper
import network.mappers.VideoDataMapper

/**
 * The video screen's repositories and the mappers they and the video lists read through, by the
 * types their users ask for; and the media sources' HTTP and cached data sources.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class VideoModule {
    @Binds
    abstract fun likeRepository(repository: LikeRepositoryImpl): LikeRepository

    @Binds
    abstract fun commentRepository(repository: CommentRepository): app.repository.CommentRepository

    @Binds
    abstract fun commentsRepository(repository: comments.CommentRepositoryImpl): comments.CommentRepository

    @Binds
    abstract fun likeMapper(mapper: NetworkLikeMapper): Mapper<NetworkLike, Like>

    @Binds
    abstract fun likeToggleMapper(mapper: NetworkLikeToggleInfoMapper): Mapper<NetworkLike.LikeToggleInfo, Like.LikeToggleInfo>

    @Binds
    abstract fun commentMapper(mapper: CommentDataMapper): Mapper<NetworkComment, Comment>

    @Binds
    abstract fun channelMapper(mapper: ChannelDataMapper): Mapper<NetworkChannel, Channel>

    @Binds
    abstract fun followMapper(mapper: FollowMapper): Mapper<NetworkFollowWrapper, Channel.Follow>

    @Binds
    abstract fun followNotifyMapper(mapper: FollowNotifyMapper): Mapper<NetworkFollow, Channel.Follow.Notify>

    @Binds
    abstract fun videoDetailsMapper(mapper: VideoDetailsMapper): Mapper<NetworkVideoDetailsContainer, VideoDetails>

    @Binds
    abstract fun downloadLinkListMapper(mapper: VideoDownloadLinkListMapper): ListMapper<NetworkFileLinkAll, VideoDetails.VideoDownloadLink>

    @Binds
    abstract fun streamLinkListMapper(mapper: StreamDownloadLinkListMapper): ListMapper<NetworkStream, VideoDetails.VideoDownloadLink>

    @Binds
    abstract fun downloadLinksMapper(mapper: VideoDownloadLinksMapper): Mapper<NetworkVideoDownloadLinksContainer, VideoDownloadLinks>

    @Binds
    abstract fun commentEnableMapper(mapper: VideoCommentEnableMapper): Mapper<NetworkVideoDetails.CommentEnable, VideoDetails.CommentEnable>

    @Binds
    abstract fun playlistMapper(mapper: PlaylistDataMapper): Mapper<NetworkPlaylist, Playlist>

    @Binds
    abstract fun recomMapper(mapper: NetworkListVideoMapper): ListMapper<NetworkListVideo, ListContainer.DataContainer>

    @Binds
    abstract fun listMapper(mapper: NetworkListDataMapper): Mapper<NetworkList, ListContainer>

    @Binds
    abstract fun pageLinkMapper(mapper: PageLinkDataMapper): Mapper<NetworkList.PageLink, ListContainer.PageLink>

    @Binds
    abstract fun containerListMapper(mapper: ListContainerListMapper): ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>

    @Binds
    abstract fun buttonMapper(mapper: ButtonDataMapper): Mapper<NetworkButton, Button>

    @Binds
    abstract fun buttonLinkMapper(mapper: ButtonLinkDataMapper): Mapper<NetworkButton.Link, Button.Link>

    @Binds
    abstract fun liveMapper(mapper: LiveDataMapper): ListMapper<NetworkListLive, ListVideo>

    @Binds
    abstract fun videoMapper(mapper: VideoDataMapper): ListMapper<NetworkListVideo, ListVideo>

    @Binds
    abstract fun channelListMapper(mapper: ChannelListDataMapper): ListMapper<NetworkChannel, Channel>

    @Binds
    abstract fun moreLinkMapper(mapper: MoreLinkDataMapper): Mapper<NetworkList.DataContainer.MoreLink, ListContainer.DataContainer.MoreLink>

    companion object {
        @Provides
        @Singleton
        fun provideBidiFormatter(): BidiFormatter = BidiFormatter.getInstance()

        @Provides
        fun provideDataSourceFactory(): DataSource.Factory = DefaultHttpDataSource.Factory()

        /**
         * Media reads through a 100 MiB least-recently-used cache in the external cache directory,
         * or the internal one when there is none.
         */
        @Provides
        @Singleton
        fun provideCacheDataSourceFactory(context: Context, dataSourceFactory: DataSource.Factory): CacheDataSource.Factory {
            val directory = File(context.externalCacheDir ?: context.cacheDir, "media")
            val cache = SimpleCache(directory, LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024), StandaloneDatabaseProvider(context))
            return CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory)
        }
    }
}

package app.di2

import app.channel.mapping.NetworkNotifyMapper
import app.channel.mapping.UpdatedFollowersMapper
import app.data.FollowChannelRepositoryImpl
import app.data.FollowingVideosPagerImpl
import app.data.FollowingVideosPagingSource
import app.network.remote.FollowingChannelsRemoteSource
import app.network.remote.FollowingVideosRemoteSource
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListContainerModel
import com.talbevio.android.aparat.domain.models.UpdatedFollowers
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.NetworkNotify
import com.talbevio.aparat.android.network.model.NetworkUpdatedFollowers
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dispatchers.IoDispatcher
import domain.FollowChannelRepository
import domain.FollowingVideosPager
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import mapper.ListMapper
import mapper.Mapper
import network.mappers.ContainerModelsDataMapper

/**
 * The following feed's and the channel page's repositories and mappers, by the types their users
 * ask for.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ChannelModule {
    @Binds
    abstract fun containerModelsMapper(mapper: ContainerModelsDataMapper): ListMapper<NetworkList.DataContainer, ListContainerModel>

    @Binds
    abstract fun followChannelRepository(repository: FollowChannelRepositoryImpl): FollowChannelRepository

    @Binds
    abstract fun notifyMapper(mapper: NetworkNotifyMapper): Mapper<NetworkNotify, Channel.Follow.Notify>

    @Binds
    abstract fun updatedFollowersMapper(mapper: UpdatedFollowersMapper): Mapper<NetworkUpdatedFollowers, List<UpdatedFollowers>>

    companion object {
        /**
         * Takes a new paging source for each pager, as the pager asks for one on every refresh.
         */
        @Provides
        @Singleton
        fun provideFollowingVideos(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            followingVideosNetworkDataSource: FollowingVideosRemoteSource,
            followingChannelsNetworkDataSource: FollowingChannelsRemoteSource,
            dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainerModel>,
        ): FollowingVideosPager = FollowingVideosPagerImpl {
            FollowingVideosPagingSource(
                ioDispatcher,
                followingVideosNetworkDataSource,
                followingChannelsNetworkDataSource,
                dataContainerDataMapper,
            )
        }
    }
}

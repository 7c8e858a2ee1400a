/*
 * Follows a channel by username through the remote following-channels source and turns the network
 * result into a domain result.
 */
package app.data

import domain.FollowChannelRepository
import result.Failure
import result.Result
import result.Success
import mapper.Mapper
import app.network.remote.FollowingChannelsRemoteSource
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.aparat.android.network.model.NetworkFollowWrapper
import com.talbevio.aparat.android.network.model.NetworkNotify
import javax.inject.Inject

class FollowChannelRepositoryImpl @Inject constructor(
    followingChannelsPagingSourceImpl: FollowingChannelsRepository,
    private val followingChannelsNetworkDataSource: FollowingChannelsRemoteSource,
    private val followDataMapper: Mapper<NetworkFollowWrapper, Channel.Follow>,
    private val notifyDataMapper: Mapper<NetworkNotify, Channel.Follow.Notify>
) : FollowChannelRepository {

    private val followingChannelsPagingSource = followingChannelsPagingSourceImpl

    override suspend fun followChannel(username: String): Result<Channel.Follow> {
        // A Success has its payload converted by followDataMapper. A Failure is rebuilt with its
        // original error, so callers see the source's error as it was.
        return when (val followApiResult = followingChannelsNetworkDataSource.followChannel(username)) {
            is Success -> Success(followDataMapper.map(followApiResult.data))
            is Failure -> Failure(followApiResult.error)
        }
    }
}

package app.data

import domain.FollowChannelRepository
import result.Failure
import result.Result
import result.Success
import mapper.Mapper
import app.network.remote.FollowingChannelsRemoteSource

class FollowChannelRepositoryImpl(
    followingChannelsPagingSourceImpl: FollowingChannelsRepository,
    private val followingChannelsNetworkDataSource: FollowingChannelsRemoteSource,
    private val followDataMapper: Mapper,
    private val notifyDataMapper: Mapper
) : FollowChannelRepository {

    private val followingChannelsPagingSource = followingChannelsPagingSourceImpl

    /**
     * Only a success payload goes through followDataMapper; a failure passes the remote source's
     * error on unchanged.
     */
    override suspend fun followChannel(username: String): Result {
        return when (val followApiResult = followingChannelsNetworkDataSource.followChannel(username)) {
            is Success -> Success(followDataMapper.map(followApiResult.data))
            is Failure -> Failure(followApiResult.error)
        }
    }
}

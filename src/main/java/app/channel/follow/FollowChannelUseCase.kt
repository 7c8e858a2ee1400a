package app.channel.follow

import app.core.IoDispatcher
import app.core.Result
import app.core.Success
import app.channel.data.FollowingChannelsNetworkDataSource
import app.channel.data.UpdatedFollowersDataSource
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.UpdatedFollowers
import app.usecase.SafeUseCase

class FollowChannelUseCase(
    private val ioDispatcher: IoDispatcher,
    private val followingChannelsRepository: FollowingChannelsNetworkDataSource,
    private val updatedFollowersRepository: UpdatedFollowersDataSource,
) : SafeUseCase<FollowChannelUseCase.Param, Result<Channel.Follow>>() {

    override val scope: IoDispatcher
        get() = ioDispatcher

    override suspend fun execute(params: Param): Result<Channel.Follow> {
        // The local follower record is written only after this network call returns.
        val result = followingChannelsRepository.followChannel(params.url)
        if (result is Success) {
            val follow = result.data
            // Only a successful follow that carries the user id updates the stored followers
            follow.userId?.let {
                updatedFollowersRepository.add(
                    UpdatedFollowers(
                        username = follow.link,
                        userId = it.toLong(),
                        isFollowed = follow.isFollowed,
                    )
                )
            }
        }
        // The network result is returned as is; the local update never changes it.
        return result
    }

    data class Param(val url: String)
}

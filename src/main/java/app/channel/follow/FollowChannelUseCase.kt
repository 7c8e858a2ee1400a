/*
 * Follows a channel through the repository on the IO dispatcher. When the follow succeeds and
 * returns a user id, it also records the new follow state in the updated-followers repository. The
 * repository result is returned unchanged either way, so a failure reaches the caller as it was.
 */
package app.channel.follow

import dispatchers.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import result.Result
import result.Success
import app.data.UpdatedFollowersRepository
import domain.FollowChannelRepository
import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.UpdatedFollowers
import app.usecase.SafeUseCase

class FollowChannelUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val followingChannelsRepository: FollowChannelRepository,
    private val updatedFollowersRepository: UpdatedFollowersRepository,
) : SafeUseCase<FollowChannelUseCase.Param, Channel.Follow>() {

    override val scope: CoroutineDispatcher
        get() = ioDispatcher

    override suspend fun execute(params: Param): Result<Channel.Follow> {
        val result = followingChannelsRepository.followChannel(params.url)
        if (result is Success) {
            val follow = result.data
            // Only a successful follow that carries the user id updates the stored followers
            follow.userId?.let {
                // isFollowed is true only when the returned status is FOLLOW, so this same update
                // also records an unfollow.
                updatedFollowersRepository.updateFollowers(
                    UpdatedFollowers(
                        link = follow.link,
                        userId = it.toLong(),
                        isFollowed = follow.status == Channel.Follow.Status.FOLLOW,
                    )
                )
            }
        }
        // Callers get the follow response, not the outcome of the followers update.
        return result
    }

    data class Param(val url: String)
}

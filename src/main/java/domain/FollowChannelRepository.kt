package domain

import com.talbevio.android.aparat.domain.models.Channel
import result.Result

/**
 * Follows or unfollows a channel through its follow link.
 */
interface FollowChannelRepository {
    suspend fun followChannel(username: String): Result<Channel.Follow>
}

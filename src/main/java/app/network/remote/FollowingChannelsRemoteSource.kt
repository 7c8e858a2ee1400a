/*
 * Lists followed channels and follows a channel by id through FollowingChannelsApiService; the
 * follow call is converted with toResult, while the list returns the service value unchanged.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.FollowingChannelsApiService
import app.network.result.toResult
import javax.inject.Inject

class FollowingChannelsRemoteSource @Inject constructor(
    private val followingChannelsApiService: FollowingChannelsApiService
) {
    suspend fun fetchFollowingChannels() =
        followingChannelsApiService.getFollowingChannels()

    suspend fun followChannel(id: String) =
        followingChannelsApiService.followChannel(id).toResult()
}

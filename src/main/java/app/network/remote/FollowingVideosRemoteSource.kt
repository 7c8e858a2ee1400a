/*
 * Loads following videos, and further pages by URL, from FollowingVideosApiService, passing each
 * service response back unchanged with no result conversion.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.FollowingVideosApiService
import javax.inject.Inject

class FollowingVideosRemoteSource @Inject constructor(
    private val followingVideosApiService: FollowingVideosApiService
) {
    suspend fun fetchFollowingVideos() = followingVideosApiService.getFollowingVideos()
    suspend fun fetchMoreVideos(url: String) = followingVideosApiService.getMoreVideos(url)
}

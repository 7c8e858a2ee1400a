/*
 * Requests a video's details by id from VideoDetailsApiService, forwarding the nullable width and
 * height and the withRelated flag unchanged, and returns the service response.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.VideoDetailsApiService
import javax.inject.Inject

class VideoDetailsRemoteSource @Inject constructor(
    private val videoDetailsApiService: VideoDetailsApiService
) {
    suspend fun fetchVideoDetails(
        videoId: String,
        width: Int?,
        height: Int?,
        withRelated: Boolean
    ) = videoDetailsApiService.getVideoDetails(videoId, width, height, withRelated)
}

/*
 * Injectable holder of a VideoDownloadLinksApiService; the class declares no body or methods.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.VideoDownloadLinksApiService
import javax.inject.Inject

class VideoDownloadLinksRemoteSource @Inject constructor(
    private val videoDownloadLinksApiService: VideoDownloadLinksApiService
)

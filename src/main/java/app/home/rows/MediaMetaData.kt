/*
 * Bundles a video's details with its channel follow status, loading and subscription-toggle flags,
 * output type and resume position in milliseconds. The companion keeps one prebuilt empty value,
 * with follow status LOGIN and output type NONE.
 */
package app.home.rows

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.VideoDetails

data class MediaMetaData(
    val videoDetails: VideoDetails = VideoDetails.EMPTY,
    val followStatus: Channel.Follow.Status,
    val isTogglingChannelSubscriptionInProgress: Boolean = false,
    val isLoadingChannel: Boolean = false,
    val outputType: ListVideo.OutputType,
    val lastPlaybackPositionMs: Long = 0L
) {
    companion object {
        /**
         * followStatus and outputType have no constructor defaults, so this value must supply
         * them.
         */
        private val EMPTY = MediaMetaData(
            videoDetails = VideoDetails.EMPTY,
            followStatus = Channel.Follow.Status.LOGIN,
            isTogglingChannelSubscriptionInProgress = false,
            isLoadingChannel = false,
            outputType = ListVideo.OutputType.NONE,
            lastPlaybackPositionMs = 0L
        )

        /**
         * Returns the same shared instance on every call.
         */
        fun empty() = EMPTY
    }
}

/*
 * Holds one video's display fields as immutable values, with its channel nested as a VideoChannel
 * and its output type taken from ListVideo.
 */
package app.video

import com.talbevio.android.aparat.domain.models.ListVideo

data class Video(
    val id: String,
    val hls: String,
    val title: String,
    val preview: String,
    val isLive: Boolean,
    val bigImage: String,
    val duration: String,
    val viewCount: String,
    val smallImage: String,
    val description: String,
    val releaseDate: String,
    val channel: VideoChannel,
    val outputType: ListVideo.OutputType,
) {
}

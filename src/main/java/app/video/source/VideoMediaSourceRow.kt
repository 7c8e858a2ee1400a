package app.video.source

import Jc.b_2

/**
 * One titled row of video and media-source pairs, identified by id.
 */
data class VideoMediaSourceRow(
    val id: String,
    val title: String,
    val videos: b_2<VideoMediaSource>
)

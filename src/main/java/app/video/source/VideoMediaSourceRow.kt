/*
 * Groups video media sources under one row with id and title.
 */
package app.video.source

import kotlinx.collections.immutable.ImmutableList

data class VideoMediaSourceRow(
    val id: String,
    val title: String,
    val videos: ImmutableList<VideoMediaSource>
)

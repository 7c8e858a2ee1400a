package app.video

import kotlinx.collections.immutable.ImmutableList

/**
 * rowId keys this row in the channel's lazy list, so it must be unique among rows.
 * hasMore defaults from moreLink, so an empty link gives false unless passed explicitly.
 */
data class VideoRow(
    val rowId: String,
    val title: String,
    val moreLink: String = "",
    val videos: ImmutableList<Video>,
    val hasMore: Boolean = moreLink.isNotEmpty()
)

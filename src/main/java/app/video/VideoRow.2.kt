package app.video

import kotlinx.collections.immutable.ImmutableList

/**
 * hasMore defaults from moreLink, so an empty link gives false unless passed explicitly.
 */
data class VideoRow(
    val id: String,
    val title: String,
    val moreLink: String = "",
    val videos: ImmutableList<Video>,
    val hasMore: Boolean = moreLink.isNotEmpty()
) {
}

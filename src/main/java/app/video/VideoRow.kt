package app.video

/**
 * rowId keys this row in the channel's lazy list, so it must be unique among rows.
 */
data class VideoRow(
    val rowId: String,
    val title: String,
    val moreLink: String,
    val videos: List<Video>,
    val hasMore: Boolean
)

package app.channel.model

import app.ui.state.LoadState
import app.video.VideoRow

/**
 * Empty rows show the same spinner as isVideosLoading; buttonState affects only the follow button.
 */
data class ChannelUiState(
    val name: String,
    val photo: String,
    val cover: String,
    val followLink: String,
    val isFollowed: Boolean,
    val isVideosLoading: Boolean,
    val buttonState: LoadState,
    val rows: List<VideoRow>
)

package app.channel.model

import app.ui.state.LoadState
import app.video.VideoRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Defaults describe the first frame: no channel data, videos loading, follow button idle.
 * Empty rows show the empty state; buttonState affects only the follow button.
 */
data class ChannelUiState(
    val name: String = "",
    val photo: String = "",
    val cover: String = "",
    val followLink: String = "",
    val isFollowed: Boolean = false,
    val isVideosLoading: Boolean = true,
    val buttonState: LoadState = LoadState.Normal,
    val rows: ImmutableList<VideoRow> = persistentListOf(),
)

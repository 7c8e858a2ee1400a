package videostate

import app.player.detail.DetailUiState
import app.player.detail.LoadState
import app.player.ui.PlayerUiState

/**
 * The video screen: whether a load or retry is under way or failed, the video's details and rows,
 * and what its player plays.
 */
data class VideoUiState(
    val loadingState: LoadState,
    val content: DetailUiState = DetailUiState(),
    val playerState: PlayerUiState = PlayerUiState(),
)

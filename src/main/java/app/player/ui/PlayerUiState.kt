package app.player.ui

import androidx.media3.exoplayer.source.MediaSource

/**
 * What the player shows: the source to play from playerPosition, whether it is a live stream, and
 * whether it is playing now. A null source leaves the player unprepared.
 */
data class PlayerUiState(
    val isLive: Boolean = false,
    val playerPosition: Long = 0L,
    val playerSource: MediaSource? = null,
    val isPlaying: Boolean = false,
)

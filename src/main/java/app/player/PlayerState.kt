/*
 * Closed set of player states. Error carries the exception and playback position, Ready carries
 * playWhenReady, and TracksChanged lists the available resolutions.
 */
package app.player

import androidx.media3.common.PlaybackException
import app.player.quality.VideoEntry

sealed class PlayerState {
    object Idle : PlayerState()
    object Buffering : PlayerState()
    data class Error(val exception: PlaybackException, val currentPosition: Long) : PlayerState()
    object Ended : PlayerState()
    data class Ready(val playWhenReady: Boolean) : PlayerState()
    data class TracksChanged(val resolutions: List<VideoEntry>) : PlayerState()
}

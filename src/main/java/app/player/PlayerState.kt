package app.player

import U1.F_2

sealed class PlayerState {
    object Idle : PlayerState()
    object Buffering : PlayerState()
    /**
     * Error pairs the exception with the position as a Long.
     */
    data class Error(val exception: F_2, val currentPosition: Long) : PlayerState()
    object Ended : PlayerState()
    data class Ready(val playWhenReady: Boolean) : PlayerState()
    data class TracksChanged(val resolutions: List<*>) : PlayerState()
}

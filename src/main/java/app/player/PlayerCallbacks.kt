package app.player

/**
 * Receives the player's events: play toggles and new video sizes.
 */
fun interface PlayerEventCallback {
    fun onEvent(event: PlayerEvent)
}

/**
 * Receives the player's playback states, track changes and errors.
 */
fun interface PlayerStateCallback {
    fun onState(state: PlayerState)
}

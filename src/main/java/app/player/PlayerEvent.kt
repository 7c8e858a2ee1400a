/*
 * Player events: a change in whether playback is playing, and new video dimensions.
 */
package app.player

sealed class PlayerEvent {
    data class PlayingChanged(val playing: Boolean) : PlayerEvent()
    data class VideoSizeChanged(val width: Int, val height: Int) : PlayerEvent()
}

/*
 * Translates ExoPlayer callbacks into PlayerState values for the state callback and PlayerEvent
 * values for the event callback. ExoAdsPlayer.initAds registers it with the same player and track
 * selector. When a callback fires, it reads the track list from the selector and the position from
 * the player.
 */
package ads.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.player.PlayerEvent
import app.player.PlayerEventCallback
import app.player.PlayerState
import app.player.PlayerStateCallback

internal class PlayerEventListener(
    val player: ExoPlayer,
    private val trackSelector: DefaultTrackSelector,
    private val playStateListener: PlayerEventCallback,
    private val playerStateListener: PlayerStateCallback,
) : Player.Listener {
    override fun onTracksChanged(tracks: Tracks) {
        // The Tracks argument is not used; the video entries are rebuilt from the track selector's
        // current mapping.
        val video = TrackOptions.getVideoTracks(trackSelector)
        playerStateListener.onState(PlayerState.TracksChanged(video))
    }
    override fun onPlaybackStateChanged(playbackState: Int) {
        // STATE_IDLE and any other value map to Idle; Ready carries whether play was requested at
        // that moment.
        val playState = when(playbackState) {
            Player.STATE_BUFFERING -> PlayerState.Buffering
            Player.STATE_READY -> PlayerState.Ready(player.playWhenReady)
            Player.STATE_ENDED -> PlayerState.Ended
            else -> PlayerState.Idle
        }
        playerStateListener.onState(playState)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // The player pauses at the end of each media item (ExoAdsPlayer), which is where an item ends.
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) playerStateListener.onState(PlayerState.Ended)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // An unknown size is reported as 0 x 0, so a zero or negative width is dropped and not
        // sent on.
        if(videoSize.width <= 0) return
        playStateListener.onEvent(
            PlayerEvent.VideoSizeChanged(
                width = videoSize.width,
                height = videoSize.height,
            )
        )
    }

    override fun onPlayerError(error: PlaybackException) {
        // Falling behind a live window is recovered by restarting at the default position
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            player.seekToDefaultPosition(); player.prepare()
        } else {
            // Every other error is passed on together with the position the player had reached
            // when the error arrived.
            playerStateListener.onState(PlayerState.Error(error, player.currentPosition))
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playStateListener.onEvent(PlayerEvent.PlayingChanged(isPlaying))
    }
}

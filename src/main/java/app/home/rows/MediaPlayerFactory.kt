package app.home.rows

import com.google.android.exoplayer2.ExoPlayer
import android.content.Context

/**
 * Abstract, so it is never instantiated; buildPlayer is reached through the companion.
 */
abstract class MediaPlayerFactory {
    companion object {
        fun buildPlayer(context: Context): ExoPlayer.Builder {
            // setHandleAudioBecomingNoisy(true)
            return ExoPlayer.Builder(context)
                .setHandleAudioBecomingNoisy(true)
        }
    }
}

/*
 * Gives callers an ExoPlayer builder already set to pause when audio becomes noisy; callers add
 * settings and build.
 */
package app.home.rows

import com.google.android.exoplayer2.SimpleExoPlayer
import android.content.Context

abstract class MediaPlayerFactory {
    companion object {
        fun buildPlayer(context: Context): SimpleExoPlayer.Builder {
            // setHandleAudioBecomingNoisy(true)
            return SimpleExoPlayer.Builder(context)
                .setHandleAudioBecomingNoisy(true)
        }
    }
}

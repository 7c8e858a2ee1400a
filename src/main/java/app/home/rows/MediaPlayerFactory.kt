package app.home.rows

import S6.w_2
import android.content.Context

/**
 * Abstract, so it is never instantiated; buildPlayer is reached through the companion.
 */
abstract class MediaPlayerFactory {
    companion object {
        fun buildPlayer(context: Context): w_2 {
            // setHandleAudioBecomingNoisy(true)
            return w_2(context)
                .a(true)
        }
    }
}

/*
 * Builds the navigation action to the playback screen by passing the four arguments unchanged to
 * FragmentDirections.toPlayback. The abstract class only holds this companion factory.
 */
package playback.compose

import androidx.navigation.NavDirections
import app.injection.FragmentDirections
import com.talbevio.aparat.tv.core.model.Video

abstract class PlaybackComposeFragmentDirections {
    companion object {
        fun actionToPlaybackCompose(
            videoId: String,
            isLive: Boolean,
            channelUsername: String,
            playbackArgs: Video?,
        ): NavDirections = FragmentDirections.toPlayback(
            videoId,
            isLive,
            channelUsername,
            playbackArgs,
        )
    }
}

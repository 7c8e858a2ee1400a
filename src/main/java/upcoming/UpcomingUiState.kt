/*
 * Immutable snapshot that the view model replaces through copy(); header is the auto-play target,
 * and nextVideos leaves it out.
 */
package upcoming

import app.video.Video
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class UpcomingUiState(
    val video: Video? = null,
    val header: Video? = null,
    val remainingSeconds: Int = 0,
    val showCountDown: Boolean = false,
    val nextVideos: ImmutableList<Video> = persistentListOf()
)

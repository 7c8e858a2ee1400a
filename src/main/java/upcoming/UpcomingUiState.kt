package upcoming

import app.video.Video2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Defaults give an empty screen with the countdown hidden.
 */
data class UpcomingUiState(
    val video: Video2? = null,
    val header: Video2? = null,
    val remainingSeconds: Int = 0,
    val showCountDown: Boolean = false,
    val nextVideos: ImmutableList<Video2> = persistentListOf()
)

package upcoming

import app.video.Video

/**
 * What the upcoming screen hands on: the video to open next.
 */
sealed class UpcomingEvent {
    data class VideoClicked(val video: Video) : UpcomingEvent()
}

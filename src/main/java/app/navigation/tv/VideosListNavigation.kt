package app.navigation.tv

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.video.Video
import app.videolist.VideosListScreen
import app.videos.VideosListDestination

/**
 * A row's full list of videos.
 */
object VideosListNavigation {
    fun addVideosListScreen(builder: NavGraphBuilder, onClick: (Video, Long) -> Unit) {
        builder.composable<VideosListDestination> {
            VideosListScreen(onClick = { video -> onClick(video, 0L) })
        }
    }
}

package app.navigation.tv

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.video.Video
import app.videos.VideosListDestination

/**
 * A row's full list of videos.
 */
object VideosListNavigation {
    fun addVideosListScreen(builder: NavGraphBuilder, onClick: (Video, Long) -> Unit) {
        builder.composable<VideosListDestination> {
        }
    }
}

package app.navigation.tv

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.home.tv.HomeScreen
import app.home.tv.LiveViewModel
import app.video.Video
import app.videos.VideosListDestination
import com.norbevex.navigation.screen.Screen

/**
 * The drawer's live section.
 */
object LiveNavigation {
    fun addLiveScreen(builder: NavGraphBuilder, onClick: (Video) -> Unit, onShowMoreClick: (VideosListDestination) -> Unit) {
        builder.composable<Screen.LiveList> {
            HomeScreen(onClick = { video, _ -> onClick(video) }, viewModel = hiltViewModel<LiveViewModel>())
        }
    }
}

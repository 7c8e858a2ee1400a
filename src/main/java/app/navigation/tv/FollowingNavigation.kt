package app.navigation.tv

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.video.Video
import app.video2.FollowingScreen
import app.videos.VideosListDestination
import com.norbevex.navigation.screen.Screen

/**
 * The drawer's following section.
 */
object FollowingNavigation {
    fun addFollowingScreen(
        builder: NavGraphBuilder,
        onClick: (Video) -> Unit,
        onBackToHomeClick: () -> Unit,
        onShowMoreClick: (VideosListDestination) -> Unit,
    ) {
        builder.composable<Screen.FollowingList> {
            FollowingScreen(onClick, onBackToHomeClick, onShowMoreClick)
        }
    }
}

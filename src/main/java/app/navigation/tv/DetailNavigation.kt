package app.navigation.tv

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.player.detail.DetailDestination
import app.video.ShowMore
import app.video.Video
import com.norbevex.navigation.screen.Screen

/**
 * A video's detail screen and the upcoming screen that follows it when the video ends.
 */
object DetailNavigation {
    fun addDetailScreen(
        builder: NavGraphBuilder,
        onBack: () -> Unit,
        onVideoFinish: () -> Unit,
        onVideoClick: (Video) -> Unit,
        navController: NavHostController,
        onChannelClick: (ShowMore) -> Unit,
    ) {
        builder.composable<DetailDestination> {
        }
        builder.composable<Screen.Upcoming> {
        }
    }
}

/**
 * Opens the upcoming screen over the detail screen whose video ended.
 */
fun NavHostController.navigateToUpcoming() {
    navigate(route = Screen.Upcoming)
}

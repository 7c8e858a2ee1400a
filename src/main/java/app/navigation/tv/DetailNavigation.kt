package app.navigation.tv

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.player.detail.DetailDestination
import app.video.ShowMore
import app.video.Video
import com.norbevex.navigation.screen.Screen
import detail.tv.DetailScreen
import upcoming.UpcomingScreen
import upcoming.UpcomingViewModel

/**
 * A video's detail screen and the upcoming screen that follows it when the video ends. The
 * upcoming screen shares the detail entry's UpcomingViewModel, which the finished video filled.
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
        builder.composable<DetailDestination> { entry ->
            val route = entry.toRoute<DetailDestination>()
            DetailScreen(
                onBackPress = onBack,
                onVideoFinish = onVideoFinish,
                onChannelClick = { username ->
                    onChannelClick(ShowMore(route.channelId, route.channelName, route.channelPhoto, username, route.channelIsVerified))
                },
                onVideoClick = onVideoClick,
            )
        }
        builder.composable<Screen.Upcoming> { entry ->
            val detailEntry = remember(entry) { navController.getBackStackEntry<DetailDestination>() }
            UpcomingScreen(
                onBack = { navController.popBackStack() },
                onVideoClick = onVideoClick,
                viewModel = hiltViewModel<UpcomingViewModel>(detailEntry),
            )
        }
    }
}

/**
 * Opens the upcoming screen over the detail screen whose video ended.
 */
fun NavHostController.navigateToUpcoming() {
    navigate(route = Screen.Upcoming)
}

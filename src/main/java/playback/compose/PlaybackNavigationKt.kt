/*
 * Hosts the playback navigation graph in Compose. PlaybackNavigation creates a NavHost that starts
 * at the given detail destination. buildPlaybackGraph then registers the detail screen, wiring the
 * back, upcoming, pop-back-to-detail and channel callbacks to that same controller.
 */
package playback.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.tv.DetailNavigation
import app.navigation.tv.navigateToUpcoming
import app.player.detail.DetailDestination
import app.video.ShowMore
import navigation.navigateToDetailByPopBack

@Composable
fun PlaybackNavigation(
    onBackPress: () -> Unit,
    startDestination: DetailDestination,
    onChannelClick: (ShowMore) -> Unit,
    navController: NavHostController = rememberNavController(),
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        builder = { buildPlaybackGraph(navController, onBackPress, onChannelClick, this) },
    )
}

private fun buildPlaybackGraph(
    navController: NavHostController,
    onBackPress: () -> Unit,
    onChannelClick: (ShowMore) -> Unit,
    navGraphBuilder: NavGraphBuilder,
) {
    DetailNavigation.addDetailScreen(
        navGraphBuilder,
        onBackPress,
        navController::navigateToUpcoming,
        navController::navigateToDetailByPopBack,
        navController,
        onChannelClick,
    )
}

/*
 * Builds the app's Compose navigation graph, starting at the splash screen. appNavigation creates
 * a NavHost on the given or remembered controller and fills it through buildNavGraph.
 * buildNavGraph registers Main itself and hands the builder to the splash, detail and videos-list
 * helpers. The caller handles login, search, profile and channel clicks. Moves between screens go
 * through extension functions on the one shared NavHostController.
 */
package app.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.tv.DetailNavigation
import app.navigation.tv.SplashNavigation
import app.navigation.tv.VideosListNavigation
import app.navigation.tv.navigateToUpcoming
import app.navigation2.MainScreen
import app.player.detail.DetailDestination
import app.video.ShowMore
import com.norbevex.navigation.screen.Screen
import navigation.navigateToDetail
import navigation.navigateToDetailByPopBack
import navigation.navigateToMain
import navigation.navigateToMoreList

object AppNavigation {

    @JvmStatic
    @Composable
    fun appNavigation(
        onLoginClick: () -> Unit,
        onSearchClick: () -> Unit,
        onProfileClick: () -> Unit,
        onChannelClick: (ShowMore) -> Unit,
        navController: NavHostController = rememberNavController()
    ) {
        NavHost(navController = navController, startDestination = Screen.Splash) {
            buildNavGraph(
                navController,
                onChannelClick,
                onLoginClick,
                onSearchClick,
                onProfileClick,
            )
        }
    }

    private fun NavGraphBuilder.buildNavGraph(
        navController: NavHostController,
        onChannelClick: (ShowMore) -> Unit,
        onLoginClick: () -> Unit,
        onSearchClick: () -> Unit,
        onProfileClick: () -> Unit,
    ) {
        SplashNavigation.addSplashScreen(this) { navController.navigateToMain() }

        // All four transitions are a 100 ms fade, so entering, leaving and returning to Main look
        // the same.
        composable<Screen.Main>(
            enterTransition = { fadeIn(animationSpec = tween(100)) },
            exitTransition = { fadeOut(animationSpec = tween(100)) },
            popEnterTransition = { fadeIn(animationSpec = tween(100)) },
            popExitTransition = { fadeOut(animationSpec = tween(100)) }
        ) {
            // Login, search and profile clicks go straight to the caller, while item and more-list
            // clicks are bound to this controller's navigateToDetail and navigateToMoreList.
            MainScreen(
                onLoginClick,
                onSearchClick,
                onProfileClick,
                navController::navigateToDetail,
                navController::navigateToMoreList
            )
        }

        // Detail gets the controller itself and the channel callback. It also gets a home action
        // that leaves detail through navigateToHome instead of navigating forward.
        DetailNavigation.addDetailScreen(
            this,
            { navController.navigateToHome() },
            navController::navigateToUpcoming,
            navController::navigateToDetailByPopBack,
            navController,
            onChannelClick
        )

        // Items in the videos list open detail the same way Main's items do, through
        // navigateToDetail.
        VideosListNavigation.addVideosListScreen(
            this,
            navController::navigateToDetail
        )
    }

    // Pops back past the detail destination; if it is not in the graph, just goes back one step.
    private fun NavHostController.navigateToHome() {
        try {
            // inclusive = true also removes the DetailDestination entry itself, so the screen
            // beneath it becomes current.
            popBackStack<DetailDestination>(inclusive = true)
        } catch (e: IllegalArgumentException) {
            popBackStack()
        }
    }
}

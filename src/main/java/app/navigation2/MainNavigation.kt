/*
 * Builds the top-level navigation host with four nested graphs, one for each drawer section. Each
 * graph is reached through a DrawerScreen class route and opens on its own Screen start
 * destination. The host starts on DrawerScreen.Home, so the first screen shown is Screen.HomeList.
 * Each section's screens come from its feature navigation object, and every video click goes back
 * through the single onClick callback.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.tv.CategoryNavigation
import app.navigation.tv.FollowingNavigation
import app.navigation.tv.HomeNavigation
import app.navigation.tv.LiveNavigation
import app.video.Video
import app.videos.VideosListDestination
import com.norbevex.navigation.screen.DrawerScreen
import com.norbevex.navigation.screen.Screen

@Composable
fun MainNavigation(navController: NavHostController,onClick:(Video, Long) -> Unit, onBackToHomeClick: () -> Unit
,onShowMoreClick:(VideosListDestination) -> Unit)=
NavHost(navController, DrawerScreen.Home) { buildNavGraph(onClick,onShowMoreClick,onBackToHomeClick) }

private fun NavGraphBuilder.buildNavGraph(onClick:(Video, Long) -> Unit, onShowMoreClick: (VideosListDestination) -> Unit, onBackToHomeClick: () -> Unit){
    // Only the home graph forwards onClick with both of its arguments. The other three sections
    // wrap it and always pass 0L as the Long.
    destination(
        NavGraphBuilder(
            provider,
            Screen.HomeList,
            DrawerScreen.Home::class,
            emptyMap()
        ).apply { HomeNavigation.addHomeScreen(this, onClick) })
    destination(
        NavGraphBuilder(
            provider,
            Screen.Topics,
            DrawerScreen.Category::class,
            emptyMap()
        ).apply { CategoryNavigation.addCategoryScreen(this) { video ->  onClick(video, 0L)} })
    destination(
        NavGraphBuilder(
            provider,
            Screen.LiveList,
            DrawerScreen.Live::class,
            emptyMap()
        ).apply { LiveNavigation.addLiveScreen(this,  { video ->  onClick(video, 0L)},onShowMoreClick) })
    // Following also receives the back-to-home and show-more callbacks, while Live gets only
    // show-more.
    destination(
        NavGraphBuilder(
            provider,
            Screen.FollowingList,
            DrawerScreen.Following::class,
            emptyMap()
        ).apply {
            FollowingNavigation.addFollowingScreen(this, { video ->  onClick(video, 0L)},onBackToHomeClick,onShowMoreClick)
        })
}

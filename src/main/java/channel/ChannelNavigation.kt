/*
 * Hosts a navigation graph that holds only the channel screen and passes the login and video click
 * callbacks through to it. The caller chooses the start destination and may supply its own
 * controller; otherwise one is remembered across recompositions.
 */
package channel

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.channel.model.ChannelDestination
import screen.addChannelScreen
import app.video.Video

@Composable
public fun ChannelNavigation(
  onLoginClick: () -> Unit,
  onVideoClick: (Video) -> Unit,
  startDestination: ChannelDestination,
  navController: NavHostController = rememberNavController(),
) {
  NavHost(
    navController = navController,
    startDestination = startDestination,
    builder = { buildNavGraph(onLoginClick, onVideoClick) }
  )
}

private fun NavGraphBuilder.buildNavGraph(
  onLoginClick: () -> Unit,
  onVideoClick: (Video) -> Unit,
) {
  addChannelScreen(
    onLoginClick = onLoginClick,
    onVideoClick = onVideoClick,
  )
}

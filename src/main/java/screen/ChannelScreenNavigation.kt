package screen

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.channel.model.ChannelDestination
import app.channel.tv.ChannelScreen
import app.video.Video

/**
 * The channel page, with the channel from its destination.
 */
fun NavGraphBuilder.addChannelScreen(onLoginClick: () -> Unit, onVideoClick: (Video) -> Unit) {
    composable<ChannelDestination> {
        ChannelScreen(onLoginClick = onLoginClick, onVideoClick = onVideoClick)
    }
}

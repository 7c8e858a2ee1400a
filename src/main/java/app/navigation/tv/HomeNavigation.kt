package app.navigation.tv

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.home.tv.HomeScreen
import app.video.Video
import com.norbevex.navigation.screen.Screen

/**
 * The drawer's home section: the rows of videos.
 */
object HomeNavigation {
    fun addHomeScreen(builder: NavGraphBuilder, onClick: (Video, Long) -> Unit) {
        builder.composable<Screen.HomeList> {
            HomeScreen(onClick = onClick)
        }
    }
}

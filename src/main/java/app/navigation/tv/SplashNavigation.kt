package app.navigation.tv

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norbevex.navigation.screen.Screen

/**
 * The start destination; it hands over to the main screen through onFinish.
 */
object SplashNavigation {
    fun addSplashScreen(builder: NavGraphBuilder, onFinish: () -> Unit) {
        builder.composable<Screen.Splash> {
            LaunchedEffect(Unit) {
                onFinish()
            }
        }
    }
}

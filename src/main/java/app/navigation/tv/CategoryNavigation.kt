package app.navigation.tv

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.video.Video
import categoryui.CategoryScreen
import com.norbevex.navigation.screen.Screen

/**
 * The drawer's category section.
 */
object CategoryNavigation {
    fun addCategoryScreen(builder: NavGraphBuilder, onClick: (Video) -> Unit) {
        builder.composable<Screen.Topics> {
            CategoryScreen(onClick = onClick)
        }
    }
}

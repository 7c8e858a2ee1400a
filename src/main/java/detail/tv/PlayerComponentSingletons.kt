package detail.tv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.designsystem.tv.Loading

/**
 * Object val is created once, so every caller gets the same lambda.
 */
internal object PlayerComponentSingletons {
    // Content shown inside the player's animated visibility while loading
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Loading()
    }
}

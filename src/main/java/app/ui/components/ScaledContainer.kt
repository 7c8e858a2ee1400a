package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fills the screen and starts its content below the top topFraction of its height.
 */
@Composable
fun ScaledContainer(topFraction: Float, content: @Composable () -> Unit) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.padding(top = maxHeight * topFraction)) {
            content()
        }
    }
}

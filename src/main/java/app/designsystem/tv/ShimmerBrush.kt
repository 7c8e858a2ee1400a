package app.designsystem.tv

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The placeholder fill of a loading image: a light gradient along the diagonal whose span grows
 * from 0 to distance every 2 seconds, or a flat transparent fill when animate is false.
 */
@Composable
fun shimmerBrush(animate: Boolean = true, distance: Float = 1300f): Brush {
    if (!animate) {
        return Brush.linearGradient(listOf(Color.Transparent, Color.Transparent), Offset.Zero, Offset.Zero)
    }
    val colors = listOf(
        Color.LightGray.copy(alpha = 0.1f),
        Color.LightGray.copy(alpha = 0.05f),
        Color.LightGray.copy(alpha = 0.15f),
    )
    val progress by rememberInfiniteTransition(label = "ShimmerBrush").animateFloat(
        initialValue = 0f,
        targetValue = distance,
        animationSpec = infiniteRepeatable(tween(2000), RepeatMode.Restart),
        label = "ShimmerBrush",
    )
    return Brush.linearGradient(colors, Offset.Zero, Offset(progress, progress))
}

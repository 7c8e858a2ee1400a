/*
 * Provides a DampedSpringFling, built from the given stiffness, damping and offset, as the
 * bring-into-view spec for everything in content, so lazy layouts inside it use it when scrolling
 * a focused item into view.
 */
package app.designsystem.tv

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PositionFocusedItemInLazyLayout(
    stiffness: Float = 1.0f,
    damping: Float = 0.0f,
    offset: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // offset in pixels
    val finalOffset = with(LocalDensity.current) { offset.toPx() }
    // The offset is turned into pixels with the current density first; for example, 16.dp at
    // density 2 becomes 32f.
    val dampingFling = DampedSpringFling(stiffness, damping, finalOffset)
    CompositionLocalProvider(LocalBringIntoViewSpec provides dampingFling, content = content)
}

/*
 * Draws one clickable, focusable row for TV dialogs by wrapping caller content in a tv-material3
 * Surface whose look depends only on the selected flag.
 */
package dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.ui.theme.AppTheme

/**
 * The selected flag changes only the colors; clicks go straight to onClick, which does nothing by
 * default.
 */
@Composable
fun DialogRow(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    shape: Shape = AppTheme.shapes.medium,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Only the selected row gets a filled container and primary text. Other rows stay transparent
    // over the dialog behind them.
    val contentColor = if (selected) AppTheme.colors.primary else AppTheme.colors.onSurface
    val containerColor = if (selected) AppTheme.colors.surface else Color.Transparent

    // Resting, focused and pressed states all use the same shape and colors. Focus therefore shows
    // only as the 2dp primary border, and a press only as a shrink to 0.95 scale. A focusedScale
    // of 1f keeps a focused row from growing.
    Surface(
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(
            shape = shape,
            focusedShape = shape,
            pressedShape = shape,
        ),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = containerColor,
            contentColor = contentColor,
            pressedContainerColor = containerColor,
            pressedContentColor = contentColor,
            focusedContainerColor = containerColor,
            focusedContentColor = contentColor,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f, pressedScale = 0.95f),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, AppTheme.colors.primary),
                shape = shape
            )
        ),
        onClick = onClick,
    ) {
        content()
    }
}

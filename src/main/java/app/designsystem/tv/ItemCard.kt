/*
 * Wraps the TV Material Card so that focus changes nothing visible by default: the container stays
 * transparent, the scale stays at 1 and the default border has no focused border. The only
 * built-in focus effect is the medium theme shape, so callers provide focus styling through border
 * or their own content.
 */
package app.designsystem.tv

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardBorder
import androidx.tv.material3.CardDefaults
import app.ui.theme.AppTheme

/**
 * A caller can pass its own interactionSource to read focus or press state from outside, as
 * VideoCard does. Otherwise a remembered default is used.
 */
@Composable
fun ItemCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: CardBorder = CardDefaults.border(focusedBorder = Border.None),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = modifier,
        onClick = onClick,
        colors = CardDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = Color.Transparent,
        ),
        shape = CardDefaults.shape(focusedShape = AppTheme.shapes.medium),
        scale = CardDefaults.scale(scale = 1f, focusedScale = 1f),
        border = border,
        interactionSource = interactionSource,
        content = content,
    )
}

/*
 * Lays out focusable detail entries for TV: DetailCard wraps content in a transparent card that
 * fills with onSurface when focused and shrinks when pressed, and hands its focus state to that
 * content. DetailColumn stacks a one-line title, a description and views. DetailRow places a
 * column beside an optional trailing slot. The selected flag switches the title colour to
 * onPrimary.
 */
package controller

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import app.ui.theme.AppTheme

@Composable
internal fun DetailCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable (Boolean) -> Unit,
) {
    // Focus is read from the same interactionSource given to Card, so the Boolean passed to
    // content matches the card's own focused styling.
    val isFocused = interactionSource.collectIsFocusedAsState().value

    Card(
        onClick = onClick,
        modifier = modifier,
        shape = CardDefaults.shape(shape = AppTheme.shapes.medium),
        scale = CardDefaults.scale(scale = 1f, focusedScale = 1f, pressedScale = 0.95f),
        border = CardDefaults.border(
            border = Border.None,
            focusedBorder = Border.None,
            pressedBorder = Border.None,
        ),
        colors = CardDefaults.colors(
            containerColor = Color.Transparent,
            contentColor = AppTheme.colors.onSurface,
            focusedContainerColor = AppTheme.colors.onSurface,
            focusedContentColor = AppTheme.colors.inverseOnSurface,
        ),
        interactionSource = interactionSource,
    ) {
        content(isFocused)
    }
}

@Composable
internal fun DetailColumn(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    description: @Composable () -> Unit,
    views: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        DetailTitle(title = title, selected = selected)
        description()
        views()
    }
}

@Composable
internal fun DetailRow(
    modifier: Modifier = Modifier,
    column: @Composable RowScope.() -> Unit,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        column()
        // When trailing is null the row holds one child, so the 40 dp spacing adds no gap.
        if (trailing != null) trailing()
    }
}

@Composable
private fun DetailTitle(modifier: Modifier = Modifier, title: String, selected: Boolean) {
    // Selected titles use onPrimary, which may need a matching container behind them to stay
    // readable.
    val titleColor =
        if (selected) AppTheme.colors.onPrimary else AppTheme.colors.onSurface
    // Long titles are cut to a single line ending in an ellipsis, which keeps every column's title
    // the same height.
    Text(
        text = title,
        modifier = modifier.fillMaxWidth(),
        color = titleColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.titleMedium,
    )
}

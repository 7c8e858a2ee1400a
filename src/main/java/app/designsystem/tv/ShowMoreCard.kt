/*
 * Draws a "show more" tile for a TV row: a clickable card with a 16:9 placeholder thumbnail
 * holding a centered icon, and a two-line caption under it. showMoreCard creates one
 * MutableInteractionSource and hands it to ItemCard, so the card's focus events land there, then
 * reads the focus back as state. That one focus flag drives both the thumbnail outline and the
 * heading color, passed down through info to title. The private helpers only lay out text.
 */
package app.designsystem.tv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talbevio.aparat.tv.R
import app.ui.theme.AppTheme

/**
 * Shows the given text on a single line in the small body style.
 */
@Composable
private fun channelName(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        color = AppTheme.colors.onSurface,
        maxLines = 1,
        style = AppTheme.typography.bodySmall,
    )
}

@Composable
private fun info(
    modifier: Modifier = Modifier,
    text: String,
    emphasized: Boolean,
    selected: Boolean = false,
) {
    // The 8dp start padding indents the text from the card edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, bottom = 2.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading comes from a string resource rather than from the text parameter, so every
        // card shows the same label.
        title(selected = selected, emphasized = emphasized)
        channelName(text = text)
    }
}

@Composable
fun showMoreCard(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    // remember keeps the same source across recompositions, so the focus state read on the next
    // line keeps following the card.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Sharing interactionSource with ItemCard is what lets isFocused reflect the card's own focus.
    ItemCard(
        onClick = onClick,
        modifier = modifier,
        interactionSource = interactionSource,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The border is applied before padding and clip, so the outline sits on the outer edge
            // and the content is clipped 6dp inside it.
            Box(
                modifier = Modifier
                    .then(
                        // Outline the thumbnail while the card has focus.
                        if (isFocused) {
                            Modifier.border(BorderStroke(2.dp, AppTheme.colors.primary), AppTheme.shapes.medium)
                        } else {
                            Modifier
                        },
                    )
                    .padding(6.dp)
                    .clip(AppTheme.shapes.medium)
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
            ) {
                // matchParentSize fills the clipped 16:9 area without changing the Box's measured
                // size.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(AppTheme.colors.surfaceVariant)
                )
                // The icon is decorative (no content description) and turned 180 degrees.
                Image(
                    painter = painterResource(id = R.drawable.ic_show_more),
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = 38.dp, height = 32.dp)
                        .align(Alignment.Center)
                        .graphicsLayer(rotationZ = 180f),
                )
            }

            // The caller's title becomes the second line, and selected keeps its false default, so
            // the heading always uses titleMedium here.
            info(
                text = title,
                emphasized = isFocused,
            )
        }
    }
}

@Composable
private fun title(
    modifier: Modifier = Modifier,
    selected: Boolean,
    emphasized: Boolean,
) {
    // selected picks the size of the heading and emphasized picks its color, so the two can vary
    // independently.
    val text = stringResource(id = R.string.show_more)
    val style = if (selected) AppTheme.typography.titleLarge else AppTheme.typography.titleMedium
    val color = if (emphasized) AppTheme.colors.primary else AppTheme.colors.onSurface

    // The heading takes at most two lines.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = text,
        color = color,
        maxLines = 2,
        minLines = 1,
        style = style,
    )
}

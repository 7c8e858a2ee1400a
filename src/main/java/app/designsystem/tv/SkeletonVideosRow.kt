/*
 * Draws a placeholder for a horizontal row of videos: an optional shimmering title bar above a
 * lazy row of seven fixed-size blank slots. The padding value indents both the title bar and the
 * row content.
 */
package app.designsystem.tv

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

@Composable
fun SkeletonVideosRow(
    modifier: Modifier = Modifier,
    padding: Dp = 16.dp,
    showHeader: Boolean = false
) {
    // The focusable modifier lets the column take focus even though nothing inside it is
    // interactive.
    Column(
        modifier = modifier.focusable(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Placeholder for the row title, as tall as the title text
        if (showHeader) Box(
            Modifier
                .width(80.dp)
                .padding(start = 8.dp + padding)
                .height(AppTheme.typography.titleMedium.fontSize.value.dp)
                .clip(AppTheme.shapes.extraSmall)
                .background(shimmerBrush())
        )

        // The container spans the full available width and gets the same horizontal padding as the
        // row's content.
        LazyRowContainer(widthFraction = 1f, horizontalPadding = padding) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = padding)
            ) {
                // Seven slots of 120dp with 8dp gaps make 7×120 + 6×8 = 888dp of content. With the
                // default 16dp padding on each side, the total is 920dp.
                repeat(7) {
                    item {
                        SkeletonItem()
                    }
                }
            }
        }
    }
}

@Composable
private fun SkeletonItem() {
    // A bare Spacer draws nothing, so each slot only reserves 120 by 68dp of space.
    Spacer(Modifier.width(120.dp).height(68.dp))
}

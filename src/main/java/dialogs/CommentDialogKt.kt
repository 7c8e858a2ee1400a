/*
 * Shows a TV dialog that lists a video's details and then its comments. CommentDialog takes the
 * focus requester that showTvDialog hands in and attaches it to a LazyColumn. The list shows, in
 * order, DetailRow (title, description, visit count and upload date from DetailUiState), a gap,
 * the comment-count title, and one CommentRow per comment. Each CommentRow wraps its content in
 * RowSurface and gives it an interaction source that it also reads, so the row's focus state
 * drives both the surface styling and the date color.
 */
package dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.designsystem.tv.PositionFocusedItemInLazyLayout
import app.designsystem.tv.VideoSecondaryText
import app.player.detail.DetailUiState
import app.player.detail.MenuItem
import app.ui.components.TvSectionTitle
import app.ui.theme.AppTheme
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import com.talbevio.aparat.tv.R

@Composable
fun CommentDialog(
    modifier: Modifier = Modifier,
    items:ImmutableList<MenuItem.Comment>,
    detailState: DetailUiState,
) {

    // The lambda's focusRequester is attached to the LazyColumn, so a focus request from the
    // dialog targets the list.
    showTvDialog(modifier) { focusRequester ->
        PositionFocusedItemInLazyLayout(0f) {
            // The outer 32dp top padding plus the 40dp top content padding puts the first item
            // 72dp below the list's top edge.
            LazyColumn(
                modifier = Modifier
                    .padding(start = 32.dp, top = 32.dp, end = 32.dp)
                    .fillMaxSize()
                    .focusRequester(focusRequester),
                contentPadding = PaddingValues(top = 40.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),

                ) {
                // focusable() lets D-pad focus stop on the details and the title, not only on the
                // comment surfaces, so the list can scroll back up to them.
                item {
                    DetailRow(
                        modifier = Modifier.focusable(),
                        detailState = detailState
                    )
                }
                // The 8dp spacer sits between two 16dp spacedBy gaps, giving 16 + 8 + 16 = 40dp
                // between the details and the comment-count title.
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                item {
                    // commentsCount is shown exactly as the state provides it, with no formatting
                    // here.
                    TvSectionTitle(
                        modifier = Modifier.focusable(),
                        text = detailState.commentsCount,
                        color = AppTheme.colors.onSurface
                    )
                }
                // The items have no keys, so each CommentRow is identified by its position in the
                // list.
                items(items){
                    CommentRow(comment = it)
                }
            }
        }
    }

}

/**
 * Draws a TV Surface whose onClick does nothing, so it serves only for focus and press styling.
 * The shape stays medium in every state. Colors switch to the inverse pair when the row is focused
 * or pressed. A 2dp onSurface border appears only on focus, and every scale is 1f, so rows never
 * grow. The caller's interactionSource is passed through so the caller can observe this surface's
 * focus.
 */
@Composable
private fun RowSurface(
    modifier: Modifier = Modifier,
    interactionSource : MutableInteractionSource,
    content: @Composable () -> Unit,
) {
        Surface(
            onClick = {},
            modifier = modifier,
            shape = ClickableSurfaceDefaults.shape(
                shape = AppTheme.shapes.medium,
                focusedShape = AppTheme.shapes.medium,
                pressedShape = AppTheme.shapes.medium,
            ),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = AppTheme.colors.surface,
                contentColor = AppTheme.colors.onSurface,
                focusedContainerColor = AppTheme.colors.inverseSurface,
                focusedContentColor = AppTheme.colors.inverseOnSurface,
                pressedContainerColor = AppTheme.colors.inverseSurface,
                pressedContentColor = AppTheme.colors.inverseOnSurface,

                ),
            border = ClickableSurfaceDefaults.border(
                focusedBorder = Border(
                    border = BorderStroke(2.dp, AppTheme.colors.onSurface),
                    shape = AppTheme.shapes.medium
                )
            ),
            scale = ClickableSurfaceDefaults.scale(
                focusedScale = 1f,
                pressedScale = 1f,
                focusedDisabledScale = 1f
            ),
            interactionSource = interactionSource
        ) {
            content()
        }
}

@Composable
internal fun CommentRow(modifier: Modifier = Modifier, comment: MenuItem.Comment) {
    val colors = AppTheme.colors
    // remember keeps the same source across recompositions. RowSurface feeds focus events into it,
    // and collectIsFocusedAsState reads them back.
    val interactionSource =
        remember { MutableInteractionSource() }
    val isFocused =
        interactionSource.collectIsFocusedAsState().value
    // Despite its name, this color is used only for the date Text: primary while the row is
    // focused, surfaceVariant otherwise.
    val topAvatarColor = when {
        isFocused -> colors.primary
        else -> colors.surfaceVariant
    }
    RowSurface(
        modifier = modifier,
        interactionSource = interactionSource
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 16dp image is clipped to a circle, and its surfaceVariant background shows
                // wherever the loaded image leaves the circle uncovered.
                AsyncImage(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.surfaceVariant),
                    model = comment.image,
                    contentDescription = ""
                )
                // weight(1f) gives the name all the width left over after the avatar and the date,
                // which pushes the date to the row's end. Both texts are limited to one line.
                Text(
                    comment.name,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    style = AppTheme.typography.labelMedium
                )
                Text(
                    comment.date,
                    color = topAvatarColor,
                    maxLines = 1,
                    style = AppTheme.typography.labelMedium
                )
            }
            // The comment body has no maxLines, so the whole comment is shown and justified, and
            // the row grows to fit it.
            Text(
                text = comment.comment,
                style = AppTheme.typography.bodyMedium.copy(textAlign = TextAlign.Justify)
            )
        }
    }
}

@Composable
internal fun DetailRow(modifier: Modifier = Modifier, detailState: DetailUiState) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {


        // The title is capped at 2 lines and the description at 4, which keeps the details item
        // short above the comments.
        Text(
            text = detailState.title,
            color = AppTheme.colors.onSurface,
            maxLines = 2,
            style = AppTheme.typography.titleLarge,
            modifier = Modifier.fillMaxWidth()
        )


        Text(
            text = detailState.description,
            color = AppTheme.colors.onSurface,
            maxLines = 4,
            style = AppTheme.typography.bodyMedium,
            modifier = Modifier.fillMaxWidth()
        )

        // The line reads as the formatted visit_count resource, then " . ", then uploadDate.
        // stringResource inserts visitCount into the resource's format argument, and this is
        // recomputed on each recomposition.
        VideoSecondaryText(
            text = buildAnnotatedString {
                append(
                    stringResource(
                        R.string.visit_count,
                        detailState.visitCount
                    )
                )
                append(" . ")
                append(detailState.uploadDate)
            },
            color = AppTheme.colors.onSurfaceVariant,
            style = AppTheme.typography.labelMedium
        )

    }
}

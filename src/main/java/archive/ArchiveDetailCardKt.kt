/*
 * Renders a clickable archive card showing a title, a one-line description and a metadata line of
 * views, release date and comment count. ArchiveDetailCard hands its inputs to DetailCard, whose
 * content lambda receives an isDark flag. That flag flows down through ArchiveDetail into
 * ArchiveViewsRow and picks text colors at each level. All values arrive as preformatted strings,
 * so no parsing or number formatting happens here.
 */
package archive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.tv.VideoSecondaryText
import controller.DetailCard
import controller.DetailColumn
import controller.DetailRow
import components.CommentsCount
import com.talbevio.aparat.tv.R.string as Strings
import app.ui.theme.AppTheme

/**
 * Every argument except modifier and onClick is forwarded unchanged to the private layout.
 */
@Composable
fun ArchiveDetailCard(
    modifier: Modifier = Modifier,
    title: String,
    viewCount: String,
    releaseDate: String,
    description: String,
    commentsCount: String,
    onClick: () -> Unit,
) {
    DetailCard(
        modifier = modifier,
        onClick = onClick,
        content = { isDark ->
            ArchiveDetail(
                title = title,
                viewCount = viewCount,
                isDark = isDark,
                releaseDate = releaseDate,
                description = description,
                commentsCount = commentsCount,
            )
        },
    )
}

@Composable
private fun ArchiveDetail(
    modifier: Modifier = Modifier,
    title: String,
    viewCount: String,
    isDark: Boolean,
    releaseDate: String,
    description: String,
    commentsCount: String,
) {
    // When isDark is true the description uses onSurface, otherwise onSurfaceVariant;
    // rememberUpdatedState refreshes the held value on each recomposition, so a flip of isDark
    // changes the color.
    val descColor by rememberUpdatedState(
        if (isDark) AppTheme.colors.onSurface else AppTheme.colors.onSurfaceVariant
    )
    // The column gets weight 1f, so it takes the row width left after 32dp start and 24dp end
    // padding.
    DetailRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 20.dp, end = 24.dp, bottom = 20.dp),
        column = {
        DetailColumn(
            modifier = Modifier.weight(1f),
            title = title,
            selected = isDark,
            description = {
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.titleMedium,
                    color = descColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                )
            },
            views = {
                ArchiveViewsRow(
                    modifier = Modifier.fillMaxWidth(),
                    viewCount = viewCount,
                    isDark = isDark,
                    releaseDate = releaseDate,
                    commentsCount = commentsCount,
                )
            },
        )
    })
}

@Composable
private fun ArchiveViewsRow(
    modifier: Modifier = Modifier,
    viewCount: String,
    isDark: Boolean,
    releaseDate: String,
    commentsCount: String,
) {
    // Only the comment count receives this flag-dependent color; no color is passed to
    // VideoSecondaryText.
    val hashColor = if (isDark) AppTheme.colors.primary else AppTheme.colors.onSurfaceVariant
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Plain concatenation with no span styles: the formatted views string, then " . ", the
        // release date and a trailing " . " that separates the date from the comment count drawn
        // next to it with 6dp spacing.
        val text = buildAnnotatedString {
            append(stringResource(Strings.detail_video_views, viewCount))
            append(" . "); append(releaseDate); append(" . ")
        }
        VideoSecondaryText(text = text, style = AppTheme.typography.bodySmall)
        CommentsCount(text = commentsCount, color = hashColor)
    }
}

package app.designsystem.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.talbevio.aparat.tv.R
import app.ui.theme.AppTheme
import app.video.Video
import app.video.VideoRow

/**
 * A titled row of video cards, inset by itemWidth at its start and end; a card reports its video
 * when it gains focus and when it is clicked; a row with more videos ends in a show-more button.
 */
@Composable
fun VideoRowItem(
    modifier: Modifier = Modifier,
    row: VideoRow,
    onVideoClick: (Video) -> Unit,
    itemWidth: Dp = 40.dp,
    onVideoFocus: (Video) -> Unit = {},
    hasMore: Boolean = false,
    onShowMoreClick: () -> Unit = {},
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = row.title,
            modifier = Modifier.padding(horizontal = itemWidth),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.titleMedium,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = itemWidth),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(row.videos, key = { it.id }) { video ->
                VideoCard(
                    modifier = Modifier.onFocusChanged { if (it.isFocused) onVideoFocus(video) },
                    video = video,
                    onClick = onVideoClick,
                )
            }
            if (hasMore) {
                item { Button(onClick = onShowMoreClick) { Text(stringResource(R.string.show_more)) } }
            }
        }
    }
}

package app.home.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.theme.AppTheme
import app.video.Video
import app.video.source.VideoMediaSourceRow

/**
 * One home row: its title over its cards. The selected row's cards are the large ones; focus on
 * any of its cards makes the row the selected one.
 */
@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    video: VideoMediaSourceRow,
    selected: Boolean,
    onClick: (Video, Long) -> Unit,
    onFocus: () -> Unit,
) {
    Column(
        modifier = modifier.onFocusChanged { if (it.hasFocus) onFocus() },
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = video.title,
            modifier = Modifier.padding(horizontal = 48.dp),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.titleMedium,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 48.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(video.videos, key = { it.video.id }) { item ->
                HomeVideoCard(item = item, autoPlay = selected, onClick = onClick)
            }
        }
    }
}

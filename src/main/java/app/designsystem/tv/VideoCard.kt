/*
 * Shows a video as a fixed-size card holding a thumbnail above its info. One interaction source is
 * created here and handed to ItemCard, and the focus state read from it drives both children.
 */
package app.designsystem.tv

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.video.Video

@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    video: Video,
    size: DpSize = DpSize(256.dp, 255.dp),
    onClick: (Video) -> Unit,
) {
    // It is remembered so that the same source survives recomposition, and the focus state
    // collected from it stays in step with the card.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The size defaults to 256dp by 255dp. The click lambda is remembered with onClick and video
    // as keys, so a new lambda is made only when one of them changes, and each click passes the
    // current video.
    ItemCard(
        modifier = modifier.size(size),
        interactionSource = interactionSource,
        onClick = remember(onClick, video) { { onClick(video) } }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VideoThumbnail(
                image = video.bigImage,
                isLive = video.isLive,
                duration = video.duration,
                isFocused = isFocused
            )
            // VideoInfo receives the card's focus state under the name isSelected, so selection
            // here means focus.
            VideoInfo(
                modifier = Modifier.padding(start = 2.dp),
                video = video,
                isSelected = isFocused,
            )
        }
    }
}

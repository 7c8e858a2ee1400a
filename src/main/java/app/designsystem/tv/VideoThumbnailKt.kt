/*
 * Draws a 16:9 thumbnail loaded asynchronously from the image string, with a bottom-end badge
 * showing either a live marker or the duration text. A remembered flag starts true, and the
 * loader's success callback sets it to false; shimmerBrush receives it to paint the image
 * background while loading.
 */
package app.designsystem.tv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.ui.theme.AppTheme

/**
 * The caller supplies isFocused, since focus is not tracked here, and duration is shown only when
 * isLive is false.
 */
@Composable
fun VideoThumbnail(
    modifier: Modifier = Modifier,
    image: String,
    isLive: Boolean,
    duration: String,
    isFocused: Boolean,
) {
    // stays true until the image has loaded, drives the placeholder background
    val showThumbnail = remember { mutableStateOf(true) }

    Box(
        modifier = modifier
            .clip(AppTheme.shapes.medium),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters here: the border is drawn at the outer edge, then 6.dp of padding
        // insets the clipped, shimmer-backed image inside it.
        AsyncImage(
            model = image,
            contentDescription = "",
            modifier = Modifier
                .then(
                    if (isFocused) {
                        Modifier.border(
                            BorderStroke(2.dp, AppTheme.colors.border),
                            AppTheme.shapes.medium
                        )
                    } else {
                        // Unfocused items get an empty Modifier but keep the same padding, so the
                        // image size does not change when focus moves.
                        Modifier
                    }
                )
                .padding(6.dp)
                .clip(AppTheme.shapes.medium)
                .background(shimmerBrush(showThumbnail.value))
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            onSuccess = {
                showThumbnail.value = false
            },
            contentScale = ContentScale.FillBounds
        )

        // The box's Center alignment applies only to the image, because each badge aligns itself
        // 12.dp inside the bottom-end corner.
        if (isLive) {
            LiveBadge(
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.BottomEnd),
                isLive = isLive
            )
        } else {
            DurationBadge(
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.BottomEnd),
                label = duration
            )
        }
    }
}

/*
 * Renders a focusable home-screen video card that shows a still image until it gains focus, then
 * swaps in a playing preview. HomeVideoCard owns the focus state and the last reported playback
 * position. It passes focus down to VideoPlayerThumbnail as that composable's autoPlay flag. The
 * preview reports positions back up through onPlay, so a click hands the video and that position
 * to the caller.
 */
package app.home.tv

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.designsystem.tv.DurationBadge
import app.designsystem.tv.ItemCard
import app.designsystem.tv.LiveBadge
import app.designsystem.tv.VideoInfo
import app.designsystem.tv.shimmerBrush
import app.player.thumbnail.PlayerThumbnail
import app.ui.theme.AppTheme
import app.video.Video
import app.video.source.VideoMediaSource
import coil.compose.AsyncImage

/**
 * The autoPlay parameter only picks the larger 392×340 dp layout and the secondary info; playback
 * itself follows focus, not this flag.
 */
@Composable
fun HomeVideoCard(
    modifier: Modifier = Modifier,
    item: VideoMediaSource,
    autoPlay: Boolean,
    onClick: (Video, Long) -> Unit
) {
    // A shared interaction source lets the card's focus state be read here and forwarded to the
    // thumbnail and info.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Holds the latest position from the preview; it stays 0 if the card is clicked before any
    // position is reported.
    var position by remember { mutableLongStateOf(0L) }
    
    // The click lambda reads position when invoked, so it passes the most recent value rather than
    // the one present at composition.
    ItemCard(
        onClick = { onClick(item.video, position) },
        modifier = if (autoPlay) modifier.then(Modifier.width(392.dp).height(340.dp)) else modifier.then(Modifier.size(256.dp)),
        interactionSource = interactionSource,
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Passing isFocused means only the focused card runs a player; moving focus away
                // swaps back to the static image.
                VideoPlayerThumbnail(
                    modifier = Modifier.fillMaxWidth(),
                    item = item,
                    autoPlay = isFocused,
                    onPlay = {
                        position = it
                    }
                )
                
                VideoInfo(
                    video = item.video,
                    isSelected = isFocused,
                    showSecondary = autoPlay
                )
            }
        }
    )
}


@Composable
private fun VideoPlayerThumbnail(
    modifier: Modifier = Modifier,
    item: VideoMediaSource,
    autoPlay: Boolean,
    onPlay: (Long) -> Unit
) {
    // One flag feeds both image branches: the shimmer shows while it is true, and the first
    // successful load clears it.
    var thumbnailVisible by remember { mutableStateOf(true) }
    // The focused state gets a themed 2 dp border; modifier.then(Modifier) in the other branch
    // leaves the caller's modifier unchanged.
    val borderModifier = if (autoPlay) {
        modifier.then(Modifier.border(BorderStroke(2.dp, AppTheme.colors.border), AppTheme.shapes.medium))
    } else {
        modifier.then(Modifier)
    }
    Box(modifier = borderModifier
        .padding(6.dp)
        .fillMaxWidth()
        .aspectRatio(1.777f)
        .clip(AppTheme.shapes.medium)) {
        
        // Unfocused cards load only the big image, with no player.
        if (!autoPlay) {
            AsyncImage(
                model = item.video.bigImage,
                contentDescription = "",
                modifier = Modifier.fillMaxSize().background(shimmerBrush(thumbnailVisible)),
                onSuccess = {
                    thumbnailVisible = false
                },
                contentScale = ContentScale.FillHeight
            )
        } else {
            // Current positions go straight to onPlay, and the same shimmered image serves as the
            // placeholder until playback shows.
            PlayerThumbnail(
                modifier = Modifier.fillMaxSize(),
                mediaSource = item.mediaSource,
                onCurrentPosition = onPlay,
                placeholder = {
                    // Thumbnail shown with a shimmer until the image has loaded
                    AsyncImage(
                        model = item.video.bigImage,
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize().background(shimmerBrush(thumbnailVisible)),
                        onSuccess = {
                            thumbnailVisible = false
                        },
                        contentScale = ContentScale.FillHeight
                    )
                }
            )
        }
        
        // Live badge, or duration badge for other videos
        if (item.video.isLive) {
            // Live videos get a live badge whose active state follows focus, with wider padding
            // than the duration badge.
            LiveBadge(
                modifier = Modifier.padding(12.dp).align(Alignment.BottomEnd),
                isLive = autoPlay
            )
        } else {
            // All other videos show their duration text in the same corner.
            DurationBadge(
                modifier = Modifier.padding(6.dp).align(Alignment.BottomEnd),
                label = item.video.duration
            )
        }
    }
}

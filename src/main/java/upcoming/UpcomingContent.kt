/*
 * Builds the TV screen shown between videos: a three-column grid whose full-width header offers
 * the next video, a countdown line and, when a current video exists, a replay button, followed by
 * a grid of other videos. UpcomingContent owns two interaction sources. The header's next-video
 * card and replay button report their focus into them. The collected focus flags flow back down to
 * fade the thumbnail, recolor the title, widen the replay button and dim the other grid items. The
 * header tracks its own focus and calls onStopCountdown when focus leaves it. Every click, whether
 * on the next video, the replay button or a grid item, ends in the single onVideoClick callback.
 */
package upcoming

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.CardDefaults
import app.designsystem.tv.DurationBadge
import app.designsystem.tv.ItemCard
import app.designsystem.tv.VideoCard as VideoItem
import app.designsystem.tv.shimmerBrush
import app.tv.input.tryRun
import app.ui.theme.AppTheme
import app.video.Video
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import com.talbevio.aparat.tv.R

/**
 * The countdown is only displayed here: remainingSeconds and isCountdownActive come from the
 * caller, and the only upward signals are onStopCountdown and onVideoClick. When nextVideo is null
 * the grid gets no items at all, so the other videos are not shown either.
 */
@Composable
fun UpcomingContent(
    modifier: Modifier = Modifier,
    nextVideo: Video?,
    currentVideo: Video?,
    remainingSeconds: Int,
    isCountdownActive: Boolean,
    onStopCountdown: () -> Unit,
    videos: ImmutableList<Video>,
    onVideoClick: (Video) -> Unit
) {
    // Remembered so the same requester stays attached to the header's Row across recompositions.
    val headerFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, so tryRun gets the requester once, when this content enters composition. It
    // does not run again when nextVideo or the countdown changes.
    LaunchedEffect(Unit) {
        headerFocusRequester.tryRun()
    }

    // Created here rather than inside Header because the grid items below sit in separate lazy
    // items and still need to read the focus of the header's card and replay button.
    val nextCardInteractionSource = remember { MutableInteractionSource() }
    val retryButtonInteractionSource = remember { MutableInteractionSource() }
    val isNextCardFocused by nextCardInteractionSource.collectIsFocusedAsState()
    val isRetryButtonFocused by retryButtonInteractionSource.collectIsFocusedAsState()

    // Three fixed columns centered with 16dp gaps; focusGroup makes the grid's focusable children
    // one group for focus traversal.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.fillMaxSize().focusGroup(),
        contentPadding = PaddingValues(horizontal = 56.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(38.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
    ) {
        if (nextVideo != null) {
            // Spans all three columns so the header takes a row of its own; the span has to match
            // GridCells.Fixed(3).
            item(span = { GridItemSpan(3) }) {
                Header(
                    nextVideo = nextVideo,
                    currentVideo = currentVideo,
                    remainingSeconds = remainingSeconds,
                    isCountdownActive = isCountdownActive,
                    isNextCardFocused = isNextCardFocused,
                    isRetryButtonFocused = isRetryButtonFocused,
                    onStopCountdown = onStopCountdown,
                    onVideoClick = onVideoClick,
                    focusRequester = headerFocusRequester,
                    nextCardInteractionSource = nextCardInteractionSource,
                    retryButtonInteractionSource = retryButtonInteractionSource
                )
            }

            // Keyed by id so each item keeps its state, such as its running alpha animation, when
            // the list changes. Lazy grids do not allow two items with the same key, so ids in
            // videos must be unique.
            items(videos, key = Video::id) { video ->
                // Other videos fade while the header actions are focused
                val alpha by animateFloatAsState(
                    targetValue = if (!isNextCardFocused && !isRetryButtonFocused) 1f else 0.5f,
                    animationSpec = tween(200, easing = LinearEasing),
                    label = "alpha"
                )
                // VideoItem is the design system's VideoCard imported under another name, because
                // the private VideoCard in this file would otherwise clash with it.
                VideoItem(
                    Modifier.alpha(alpha),
                    video,
                    DpSize(272.dp, 264.dp),
                    onVideoClick
                )
            }
        }
    }
}

/**
 * Loads the image with a shimmer background behind it. isLoading only turns false in onSuccess, so
 * a failed load keeps passing true to shimmerBrush. The 16:9 aspect ratio derives the height from
 * the width: in the 128dp replay preview the image comes out 72dp tall.
 */
@Composable
private fun VideoCard(
    modifier: Modifier = Modifier,
    imageUrl: String
) {
    var isLoading by remember { mutableStateOf(true) }
    AsyncImage(
        model = imageUrl,
        contentDescription = "",
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .background(shimmerBrush(isLoading))
            .aspectRatio(16f / 9f),
        onSuccess = { isLoading = false },
        contentScale = ContentScale.FillHeight
    )
}

/**
 * Lays out the next-video card, its text column and, only when currentVideo is not null, the
 * replay section in one centered row. The focus flags and interaction sources come from
 * UpcomingContent, so the same sources drive both these children and the grid items.
 */
@Composable
private fun Header(
    modifier: Modifier = Modifier,
    nextVideo: Video,
    currentVideo: Video?,
    remainingSeconds: Int,
    isCountdownActive: Boolean,
    isNextCardFocused: Boolean,
    isRetryButtonFocused: Boolean,
    onStopCountdown: () -> Unit,
    onVideoClick: (Video) -> Unit,
    focusRequester: FocusRequester,
    nextCardInteractionSource: MutableInteractionSource,
    retryButtonInteractionSource: MutableInteractionSource
) {
    // Holds whether the row had focus at the previous callback, so only a change from focused to
    // unfocused counts as leaving.
    var hadFocus by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
            .focusRequester(focusRequester)
            .onFocusChanged {
                // Moving focus out of the header stops the countdown; the unfocused state it
                // reports as it is placed is no move.
                if (hadFocus && !it.hasFocus) {
                    // Moving focus between the card and the replay button stays inside the row, so
                    // hasFocus stays true and the countdown keeps running.
                    onStopCountdown()
                }
                // Updated after the check so that the comparison above sees the previous state.
                hadFocus = it.hasFocus
            },
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Clicking the card plays the next video through onVideoClick. Only the focused state gets
        // a border: 1.5dp in onSurface.
        ItemCard(
            onClick = {
                onVideoClick(nextVideo)
            },
            border = CardDefaults.border(
                focusedBorder = Border(BorderStroke(1.5.dp, AppTheme.colors.onSurface))
            ),
            interactionSource = nextCardInteractionSource
        ) {
            VideoThumbnailCard(video = nextVideo, isFocused = isNextCardFocused)
        }
        VideoInfoSection(
            video = nextVideo,
            isFocused = isNextCardFocused,
            remainingSeconds = remainingSeconds,
            isCountdownActive = isCountdownActive
        )
        // Without a current video there is nothing to replay, so the row holds only the card and
        // the text column.
        if (currentVideo != null) {
            ReplaySection(
                modifier = Modifier.padding(top = 8.dp).width(128.dp),
                isFocused = isRetryButtonFocused,
                video = currentVideo,
                onVideoClick = onVideoClick,
                interactionSource = retryButtonInteractionSource
            )
        }
    }
}

/**
 * Right-aligns the retry button. Only while that button is focused, it fades in a preview image
 * and the title of the video the button would replay. The preview column fills the 128dp width set
 * by Header.
 */
@Composable
private fun ReplaySection(
    modifier: Modifier = Modifier,
    isFocused: Boolean,
    video: Video,
    onVideoClick: (Video) -> Unit,
    interactionSource: MutableInteractionSource
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End
    ) {
        RetryButton(
            onClick = {
                onVideoClick(video)
            },
            isFocused = isFocused,
            interactionSource = interactionSource
        )
        AnimatedVisibility(
            visible = isFocused,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The border follows the same medium shape the image is clipped to.
                VideoCard(
                    modifier = Modifier.border(1.dp, Color.LightGray, AppTheme.shapes.medium),
                    imageUrl = video.bigImage
                )
                // Capped at two lines with an ellipsis, so a long title adds at most two lines of
                // height to the preview.
                Text(
                    text = video.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.titleMedium.copy(color = AppTheme.colors.onSurface)
                )
            }
        }
    }
}

/**
 * Stacks the countdown line, the next video's title and its channel in a left-aligned column. The
 * title gets a fixed 256dp width, so a long title wraps onto its second line instead of widening
 * the header row.
 */
@Composable
private fun VideoInfoSection(
    modifier: Modifier = Modifier,
    video: Video,
    isFocused: Boolean,
    remainingSeconds: Int,
    isCountdownActive: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CounterSection(isCountdownActive = isCountdownActive, remainingSeconds = remainingSeconds)
        NextVideoTitle(
            modifier = Modifier.width(256.dp).padding(top = 16.dp),
            text = video.title,
            isFocused = isFocused
        )
        VideoSender(name = video.channel.name, isVerified = video.channel.isVerified)
    }
}

/**
 * The seconds text appears only while the countdown runs. Once the countdown stops, only the
 * UntilNextVideo label remains, and that label switches its own text.
 */
@Composable
private fun CounterSection(
    modifier: Modifier = Modifier,
    isCountdownActive: Boolean,
    remainingSeconds: Int
) {
    Row(
        modifier = modifier.padding(top = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        if (isCountdownActive) {
            // remainingSeconds is the format argument of countdown_seconds, so the resource
            // decides where the number sits in the text.
            Text(
                text = stringResource(R.string.countdown_seconds, remainingSeconds),
                minLines = 1,
                style = AppTheme.typography.headlineSmall.copy(color = AppTheme.colors.onSurface)
            )
        }
        UntilNextVideo(isCountdownActive = isCountdownActive)
    }
}

/**
 * A pill button that is a 36dp circle holding just the icon while unfocused. On focus it widens to
 * fit the icon and the label, animating between the two widths over 200ms.
 */
@Composable
private fun RetryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isFocused: Boolean,
    interactionSource: MutableInteractionSource
) {
    // Keeps the icon before the label regardless of the app's layout direction
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        val textMeasurer = rememberTextMeasurer()
        val text = stringResource(R.string.retry)
        val density = LocalDensity.current
        val textStyle = AppTheme.typography.labelLarge.copy(color = AppTheme.colors.surface)
        // Width of the expanded button: the label's width plus room for the icon and paddings
        val expandedWidth = remember(text, textMeasurer) {
            with(density) {
                // The label is measured on one line, with the same style the Text below uses, and
                // then converted from pixels to dp. For example, a label 120px wide at density 2
                // gives 60dp, so the expanded width is 100dp.
                textMeasurer.measure(text, textStyle, softWrap = false, maxLines = 1).size.width.toDp()
            } + 40.dp
        }
        // The collapsed width equals the 36dp height, which together with CircleShape makes the
        // unfocused button round.
        val width by animateDpAsState(
            targetValue = if (!isFocused) 36.dp else expandedWidth,
            animationSpec = tween(200, easing = LinearEasing),
            label = "width"
        )
        // A focusedScale of 1 keeps the button from growing on focus, so the width animation is
        // its only change in size. The container and content colors swap between the unfocused and
        // focused states.
        Button(
            onClick = onClick,
            modifier = modifier.size(width, 36.dp),
            scale = ButtonDefaults.scale(focusedScale = 1f),
            shape = ButtonDefaults.shape(shape = CircleShape),
            colors = ButtonDefaults.colors(
                containerColor = Color.Gray,
                contentColor = AppTheme.colors.onSurface,
                focusedContainerColor = AppTheme.colors.onSurface,
                focusedContentColor = AppTheme.colors.surface
            ),
            border = ButtonDefaults.border(
                border = Border(BorderStroke(1.5.dp, AppTheme.colors.onSurface.copy(alpha = 0.12f))),
                focusedBorder = Border.None
            ),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
            interactionSource = interactionSource
        ) {
            // Chosen by hand to match the content colors given to the button for each focus state.
            val iconTint = if (isFocused) {
                AppTheme.colors.surface
            } else {
                AppTheme.colors.onSurface
            }
            Icon(
                painter = painterResource(R.drawable.ic_retry),
                contentDescription = "",
                tint = iconTint
            )
            Spacer(Modifier.width(4.dp))
            // No soft wrap and one line, as in the measurement above, so the label needs exactly
            // the measured width.
            Text(
                text = stringResource(R.string.retry),
                softWrap = false,
                maxLines = 1,
                style = AppTheme.typography.labelLarge.copy(color = AppTheme.colors.surface)
            )
        }
    }
}

/**
 * Draws the next video's 404 by 227dp thumbnail at half opacity until the card is focused. A play
 * icon sits centered on top and the duration badge in the bottom-right corner. The icon's circle
 * and tint also switch with focus.
 */
@Composable
private fun VideoThumbnailCard(
    modifier: Modifier = Modifier,
    video: Video,
    isFocused: Boolean
) {
    val alpha by animateFloatAsState(
        targetValue = if (isFocused) 1f else 0.5f,
        animationSpec = tween(200, easing = LinearEasing),
        label = "alpha"
    )
    // Box draws its children in order, so the icon and the badge appear over the image.
    Box(
        modifier = modifier.padding(6.dp).clip(AppTheme.shapes.medium)
    ) {
        VideoCard(
            modifier = Modifier.size(404.dp, 227.dp).clip(AppTheme.shapes.medium).alpha(alpha),
            imageUrl = video.bigImage
        )
        val iconTint = if (isFocused) {
            AppTheme.colors.background
        } else {
            AppTheme.colors.onSurface
        }
        // The background comes before the padding, so the colored circle covers the full 48dp and
        // the glyph sits 10dp inside it.
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = "",
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.Center)
                .background(if (isFocused) AppTheme.colors.onSurface else Color.Gray, CircleShape)
                .padding(10.dp),
            tint = iconTint
        )
        DurationBadge(
            Modifier.padding(12.dp).align(Alignment.BottomEnd),
            video.duration
        )
    }
}

/**
 * Animates the title color between onSurfaceVariant and onSurface as the next-video card gains or
 * loses focus. It uses the same 200ms linear timing as the thumbnail fade.
 */
@Composable
private fun NextVideoTitle(modifier: Modifier = Modifier, text: String, isFocused: Boolean) {
    val color by animateColorAsState(
        targetValue = if (isFocused) AppTheme.colors.onSurface else AppTheme.colors.onSurfaceVariant,
        animationSpec = tween(200, easing = LinearEasing),
        label = "color"
    )
    Text(
        text = text,
        modifier = modifier,
        maxLines = 2,
        minLines = 1,
        style = AppTheme.typography.titleLarge.copy(color = color)
    )
}

/**
 * Shows the channel name on one line and, only for verified channels, a 14dp check icon after it.
 */
@Composable
private fun VideoSender(modifier: Modifier = Modifier, name: String, isVerified: Boolean) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            maxLines = 1,
            style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.onSurfaceVariant)
        )
        if (isVerified) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = "",
                modifier = Modifier.size(14.dp),
                tint = AppTheme.colors.primary
            )
        }
    }
}

/**
 * Picks the label by countdown state: until_next_video while counting, next_video once stopped, so
 * the line still introduces the next video after the countdown ends.
 */
@Composable
private fun UntilNextVideo(modifier: Modifier = Modifier, isCountdownActive: Boolean) {
    val text = if (isCountdownActive) {
        stringResource(R.string.until_next_video)
    } else {
        stringResource(R.string.next_video)
    }
    Text(
        text = text,
        modifier = modifier,
        minLines = 1,
        style = AppTheme.typography.bodySmall.copy(color = AppTheme.colors.onSurfaceVariant)
    )
}

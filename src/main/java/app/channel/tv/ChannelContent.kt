/*
 * Renders a TV channel page as a single vertical lazy list: an optional cover image, a header row
 * with avatar, name and follow button, then a spinner, an empty state or one item per video row.
 * ChannelContent creates a focus requester and passes it through ChannelHeader to FollowButton, so
 * the launched effect targets the follow button. FollowButton reads LoadState to switch between
 * enabled label content and a disabled spinner, and ButtonContainer chooses its icon and text from
 * isFollowed. Every value shown comes from ChannelUiState; clicks go back to the caller through
 * onFollow and onVideoClick.
 */
package app.channel.tv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import com.talbevio.aparat.tv.R
import app.channel.model.ChannelUiState
import app.designsystem.tv.EmptyState
import app.designsystem.tv.PositionFocusedItemInLazyLayout
import app.designsystem.tv.VideoRowItem
import app.designsystem.tv.shimmerBrush
import app.tv.input.onDpadKeyEvent
import app.tv.input.tryRun
import app.ui.state.LoadState
import app.ui.theme.AppTheme
import app.video.Video
import coil.compose.AsyncImage

/**
 * listState defaults to a remembered state, but a caller can pass its own to hold the scroll
 * position outside this composable.
 */
@Composable
fun ChannelContent(
    state: ChannelUiState,
    onFollow: () -> Unit,
    onVideoClick: (Video) -> Unit,
    listState: LazyListState = rememberLazyListState()
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so it runs once when ChannelContent enters composition, not on each new
    // state; the requester is attached only to the follow button inside ChannelHeader.
    LaunchedEffect(Unit) { focusRequester.tryRun() }
    PositionFocusedItemInLazyLayout(0.1f) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            item {
                // With an empty cover the item stays in the list but emits nothing, so the header
                // is the first visible content.
                if (state.cover.isNotEmpty()) {
                    // Only onSuccess clears this flag, so the shimmer background stays until the
                    // image loads successfully.
                    var isLoading by remember { mutableStateOf(true) }
                    // The cover is made focusable so the D-pad can reach it when moving up from
                    // the header; without the down handler, focus might not leave it for the
                    // header.
                    AsyncImage(
                        model = state.cover,
                        contentDescription = "",
                        modifier = Modifier
                            .clip(RoundedCornerShape(bottomStart = 16.dp))
                            .fillMaxWidth()
                            .focusable(true)
                            .background(shimmerBrush(isLoading))
                            .height(126.dp)
                            // Moves focus from the cover down to the header
                            .onDpadKeyEvent(onDown = { focusManager.moveFocus(FocusDirection.Down) }),
                        onSuccess = { isLoading = false },
                        contentScale = ContentScale.Crop
                    )
                }
            }
            item {
                ChannelHeader(
                    name = state.name,
                    photo = state.photo,
                    state = state.buttonState,
                    isFollowed = state.isFollowed,
                    focusRequester = focusRequester,
                    onFollow = onFollow
                )
            }
            // An empty row list shows the empty state instead of the spinner.
            if (state.isVideosLoading) {
                // isVideosLoading is checked before rows, so the spinner shows even if rows from
                // an earlier load are still present.
                item { ChannelLoading() }
            } else if (state.rows.isEmpty()) {
                item { EmptyState() }
            } else {
                // Keys come from rowId, and Compose rejects duplicate keys in one lazy list, so
                // two rows sharing a rowId would fail here.
                items(state.rows.size, key = { index -> state.rows[index].rowId }) { index ->
                    VideoRowItem(row = state.rows[index], onVideoClick = onVideoClick)
                }
            }
        }
    }
}

/**
 * Stateless apart from the avatar's shimmer flag; follow state, load state and the focus requester
 * all come from the caller.
 */
@Composable
fun ChannelHeader(
    modifier: Modifier = Modifier,
    name: String,
    photo: String,
    state: LoadState,
    isFollowed: Boolean,
    focusRequester: FocusRequester,
    onFollow: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 40.dp, end = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same pattern as the cover: shimmer until the avatar's first successful load.
        var isLoading by remember { mutableStateOf(true) }
        AsyncImage(
            model = photo,
            contentDescription = "",
            modifier = Modifier
                .clip(CircleShape)
                .size(56.dp)
                .background(shimmerBrush(isLoading)),
            onSuccess = { isLoading = false }
        )
        // weight(1f) gives the name all width the avatar and button leave, pushing the button to
        // the end; maxLines = 1 cuts long names to one line.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.primary,
            maxLines = 1,
            style = AppTheme.typography.titleLarge
        )
        FollowButton(
            modifier = Modifier.focusRequester(focusRequester),
            isFollowed = isFollowed,
            state = state,
            onClick = onFollow
        )
    }
}

@Composable
internal fun ChannelLoading(modifier: Modifier = Modifier) {
    // The fixed 260dp height keeps the spinner's slot a stable size inside the list.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(260.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppTheme.colors.secondary)
    }
}

@Composable
internal fun FollowButton(
    modifier: Modifier = Modifier,
    isFollowed: Boolean,
    state: LoadState = LoadState.Normal,
    onClick: () -> Unit
) {
    // Enabled only for LoadState.Normal, so a tap during Loading cannot call onClick twice; the
    // disabled colours then apply, a transparent container with primary at 0.4 alpha.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = state == LoadState.Normal,
        scale = ButtonDefaults.scale(scale = 1f, focusedScale = 1.05f, pressedScale = 0.95f),
        shape = ButtonDefaults.shape(shape = AppTheme.shapes.medium),
        colors = ButtonDefaults.colors(
            containerColor = AppTheme.colors.primary.copy(alpha = 0.08f),
            contentColor = AppTheme.colors.primary,
            focusedContainerColor = AppTheme.colors.primary,
            focusedContentColor = AppTheme.colors.onPrimary,
            pressedContainerColor = AppTheme.colors.primary,
            pressedContentColor = AppTheme.colors.onPrimary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = AppTheme.colors.primary.copy(alpha = 0.4f)
        ),
        border = ButtonDefaults.border(
            focusedBorder = Border(BorderStroke(2.dp, AppTheme.colors.primary))
        ),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
    ) {
        // LoadState is sealed with two objects, so this when covers every case without an else.
        when (state) {
            is LoadState.Normal -> ButtonContainer(isFollowed = isFollowed)
            is LoadState.Loading -> CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = AppTheme.colors.secondary
            )
        }
    }
}

@Composable
private fun ButtonContainer(
    modifier: Modifier = Modifier,
    isFollowed: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The add icon is shown only while not followed; once followed, the row holds text alone.
        if (!isFollowed) {
            Icon(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = "",
                modifier = Modifier.size(16.dp)
            )
        }
        // The same isFollowed flag picks between the followed and follow strings, so icon and
        // label always agree.
        Text(
            text = stringResource(if (isFollowed) R.string.followed else R.string.follow),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelLarge
        )
    }
}

/*
 * Builds the TV player overlay as one vertically scrolling list: a header with playback controls
 * and seekbar, then up to three video rows taken from the detail state. Header actions either
 * drive the AdPlayer directly (ten-second seeks, seeking to a fraction of the duration, play
 * toggling) or are passed to the caller's callbacks. togglePlayback pairs each play/pause flip
 * with a controller visibility change. One remembered FocusRequester is shared between the header
 * and a launched effect that reacts when the controller is visible during playback.
 */
package detail.tv

import ads.player.AdPlayer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.designsystem.tv.PositionFocusedItemInLazyLayout
import app.designsystem.tv.VideoRowItem
import app.player.detail.DetailUiState
import app.player.ui.ControllerParams
import app.tv.input.tryRun
import app.video.Video
import app.video.VideoRow
import controller.TvHeaderContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PlayerOverlay(
    player: AdPlayer,
    isLive: Boolean,
    isPlaying: Boolean,
    detail: DetailUiState,
    position: Long,
    lastActionFocused: String,
    isVideoFocused: Boolean,
    duration: Long,
    coroutineScope: CoroutineScope,
    controllerState: ControllerParams,
    onLike: () -> Unit,
    onDismiss: () -> Unit,
    onSetting: () -> Unit,
    onHeaderClick: () -> Unit,
    onVideoClick: (Video) -> Unit,
    onVideoFocus: (Video) -> Unit,
    onFocusChange: (String) -> Unit,
    onChannelClick: (String) -> Unit,
) {
    // Remembered so the header and the effect below hold the same requester across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Keyed on the combined flag, so the effect restarts only when that value flips; it also
    // restarts when the flag turns false, which is why the body checks the condition again before
    // calling tryRun.
    LaunchedEffect(controllerState.isShowing() && isPlaying) {
        if (controllerState.isShowing() && isPlaying) {
            focusRequester.tryRun { onDismiss() }
        }
    }
    PositionFocusedItemInLazyLayout(0.8f, 1.0f) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(top = 160.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // The header is always the first list item, whatever rows follow it.
            item {
                // Seeks are relative to player.currentPosition, so rewind at 25000 ms requests
                // 15000 ms; onSeek scales player.duration by the fraction, so 0.25 of 600000 ms
                // requests 150000 ms.
                TvHeaderContent(
                    Modifier.padding(horizontal = 56.dp),
                    isLive = isLive,
                    detail = detail,
                    lastActionFocused = lastActionFocused,
                    currentTime = position,
                    duration = player.duration,
                    bufferedPosition = duration,
                    onDismiss = onDismiss,
                    focusRequester = focusRequester,
                    controllerState = controllerState,
                    onHeaderClick = onHeaderClick,
                    onSeekbarPress = { togglePlayback(player, coroutineScope, controllerState) },
                    onFocusChange = onFocusChange,
                    onActionClick = { action ->
                        when (action) {
                            "rewind" -> player.seekTo(player.currentPosition - 10000L)
                            "forward" -> player.seekTo(player.currentPosition + 10000L)
                            "play" -> togglePlayback(
                                player,
                                coroutineScope,
                                controllerState
                            )

                            "setting" -> onSetting()
                            "like" -> onLike()
                        }
                    },
                    onSeek = { fraction -> player.seekTo((player.duration * fraction).toLong()) },
                    onChannelClick = onChannelClick
                )
            }
            // Rows appear as playlist, recent, then recommended; each adds no item when null or
            // empty.
            videosRow(
                row = detail.playlist,
                onVideoClick = onVideoClick,
                onVideoFocus = onVideoFocus,
                isVideoFocused = isVideoFocused
            )

            videosRow(
                row = detail.recentVideos,
                onVideoClick = onVideoClick,
                onVideoFocus = onVideoFocus,
                isVideoFocused = isVideoFocused
            )

            videosRow(
                row = detail.recommendedVideos,
                onVideoClick = onVideoClick,
                onVideoFocus = onVideoFocus,
                isVideoFocused = isVideoFocused
            )
        }
    }
}

/**
 * Shared by the seekbar press and the "play" action, so both behave the same.
 */
private fun togglePlayback(player: AdPlayer, coroutineScope: CoroutineScope, controllerState: ControllerParams) {
    // Requests the opposite of the current playing state: playing becomes paused, paused becomes
    // playing.
    player.setPlayWhenReady(!player.isPlaying())
    // Reads isPlaying again inside the coroutine instead of reusing the earlier value. If it
    // reports playing, the controller gets a plain show(); otherwise showFor(Int.MAX_VALUE) is
    // used.
    coroutineScope.launch {
        if (player.isPlaying()) controllerState.show()
        else controllerState.showFor(Int.MAX_VALUE)
    }
}

/**
 * Adds at most one list item for the given row.
 */
private fun LazyListScope.videosRow(
    row: VideoRow?,
    onVideoClick: (Video) -> Unit,
    onVideoFocus: (Video) -> Unit,
    isVideoFocused: Boolean,
) {
    if (row == null || row.videos.isEmpty()) return
    item {
        // Each row uses the same isVideoFocused flag, so all rows switch between full opacity and
        // 0.5 alpha together.
        VideoRowItem(
            modifier = Modifier.alpha(
                if (isVideoFocused) 1f else .5f
            ),
            row = row,
            onVideoClick = onVideoClick,
            itemWidth = 56.dp,
            onVideoFocus = onVideoFocus
        )
    }
}

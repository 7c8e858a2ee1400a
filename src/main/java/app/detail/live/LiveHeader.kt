/*
 * Builds the live-stream detail header by filling the shared detailHeader layout with a
 * LiveDetailCard and a LiveController. The card reports "comments" upward when it gains focus.
 * D-pad up on it calls onDismiss, and enter fires the "play" action, then calls tryRun on the
 * shared focus requester. The controller receives the same requester, the last-focused key and the
 * focus and click callbacks, so focus state is shared between the two slots.
 */
package app.detail.live

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import controller.detailHeader
import app.player.detail.DetailUiState
import app.tv.input.onDpadKeyEvent
import app.tv.input.tryRun

@Composable
fun LiveHeader(
    modifier: Modifier = Modifier,
    detail: DetailUiState,
    liveId: Long,
    lastActionFocused: String,
    focusRequester: FocusRequester,
    onDismiss: () -> Unit,
    onHeaderClick: () -> Unit,
    onFocusChange: (String) -> Unit,
    onActionClick: (String) -> Unit,
    onChannelClick: (String) -> Unit,
) {
    detailHeader(
        modifier = modifier,
        detailCard = {
            val focusManager = LocalFocusManager.current
            LiveDetailCard(
                modifier = Modifier
                    .run {
                        // The shared requester is attached to the card only when "comments" was
                        // the last focused action, so a request through it targets this card just
                        // in that case; otherwise the modifier chain passes through unchanged.
                        if (lastActionFocused == "comments") {
                            focusRequester(focusRequester)
                        } else {
                            this
                        }
                    }
                    .fillMaxWidth(0.7f)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Reports only on gaining focus, so losing focus leaves the caller's
                            // last-focused key unchanged.
                            onFocusChange("comments")
                        }
                    }
                    .onDpadKeyEvent(
                        onUp = { onDismiss() },
                        onEnter = {
                            onActionClick("play")
                            focusRequester.tryRun()
                        },
                    ),
                title = detail.title,
                category = detail.category,
                totalView = detail.visitCount,
                startTime = detail.uploadDate,
                onlineCount = detail.visitCount,
                onClick = onHeaderClick,
            )
        },
        controller = {
            LiveController(
                viewerCount = liveId,
                detail = detail,
                lastActionFocused = lastActionFocused,
                focusRequester = focusRequester,
                onFocus = onFocusChange,
                onActionClick = onActionClick,
                onChannelClick = onChannelClick,
            )
        }
    )
}

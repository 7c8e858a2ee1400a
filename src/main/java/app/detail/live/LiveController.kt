/*
 * Builds the live-stream control bar: an optional channel button on the left, then a weighted
 * spacer, then the viewer count with the action buttons. Focus is tracked by string action ids.
 * The caller passes in the last focused id and one shared FocusRequester, and focus changes come
 * back through onFocus. That lets the caller decide which control gets the requester.
 */
package app.detail.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import app.designsystem.tv.ChannelButton
import app.player.detail.DetailUiState

@Composable
fun LiveController(
    modifier: Modifier = Modifier,
    viewerCount: Long,
    detail: DetailUiState,
    lastActionFocused: String,
    focusRequester: FocusRequester,
    onFocus: (action: String) -> Unit,
    onActionClick: (action: String) -> Unit,
    onChannelClick: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null channel skips the button entirely, leaving the actions row as the only
            // content after the spacer.
            detail.channel?.let { channel ->
                // The channel button takes focus back when it was the last focused action
                val channelModifier = if (lastActionFocused == "channel") {
                    Modifier.focusRequester(focusRequester)
                } else {
                    // Only one of the two modifiers is applied. The channel button either owns the
                    // shared requester or reports its focus, so while it holds the requester,
                    // gaining focus does not call onFocus again.
                    Modifier.onFocusChanged {
                        if (it.isFocused) {
                            onFocus("channel")
                        }
                    }
                }
                ChannelButton(
                    modifier = channelModifier,
                    text = channel.name,
                    icon = channel.photo,
                    onClick = { onChannelClick(channel.username) }
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            LiveActionsRow(
                viewerCount = viewerCount,
                lastActionFocused = lastActionFocused,
                focusRequester = focusRequester,
                items = detail.actions,
                onClick = onActionClick,
                onFocus = onFocus
            )
        }
    }
}

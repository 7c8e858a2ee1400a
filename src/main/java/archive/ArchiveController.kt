package archive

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
import androidx.tv.material3.Text
import app.designsystem.tv.ChannelButton
import app.player.detail.DetailUiState
import app.player.ui.ControllerParams
import app.ui.theme.AppTheme
import controller.ActionsRow
import controller.seekBar
import util.formatDuration

/**
 * A video's controls under its card: the channel, the action row, and the seek bar with the
 * played and total time. The control named by lastActionFocused ("seekbar" for the bar) takes
 * the focus requester.
 */
@Composable
internal fun drawContent(
    detail: DetailUiState,
    lastActionFocused: String,
    position: Long,
    duration: Long,
    focusRequester: FocusRequester,
    controllerState: ControllerParams,
    onSeekbarPress: () -> Unit,
    onFocusChange: (String) -> Unit,
    onActionClick: (String) -> Unit,
    onSeek: (Float) -> Unit,
    onChannelClick: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            detail.channel?.let { channel ->
                ChannelButton(
                    modifier = Modifier.onFocusChanged { if (it.isFocused) onFocusChange("channel") },
                    text = channel.name,
                    icon = channel.photo,
                    onClick = { onChannelClick(channel.username) },
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            ActionsRow(
                lastActionFocused = lastActionFocused,
                items = detail.actions,
                focusRequester = focusRequester,
                onClick = onActionClick,
                onFocus = onFocusChange,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(text = (position / 1000).formatDuration(), color = AppTheme.colors.onSurface)
            seekBar(
                modifier = Modifier
                    .weight(1f)
                    .then(
                        if (lastActionFocused == SEEKBAR) Modifier.focusRequester(focusRequester)
                        else Modifier.onFocusChanged { if (it.isFocused) onFocusChange(SEEKBAR) }
                    ),
                value = if (duration > 0) position.toFloat() / duration else 0f,
                onEnter = onSeekbarPress,
                state = controllerState,
                onSeek = onSeek,
            )
            Text(text = (duration.coerceAtLeast(0) / 1000).formatDuration(), color = AppTheme.colors.onSurface)
        }
    }
}

private const val SEEKBAR = "seekbar"

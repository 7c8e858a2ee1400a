/*
 * Chooses the TV player header for the current item, showing the live header when isLive is true
 * and the archive header otherwise. Both headers get the same detail state, focus requester and
 * dismiss, header, focus, action and channel callbacks, so the caller keeps the focused-action
 * state.
 */
package controller

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.detail.live.LiveHeader
import app.player.detail.DetailUiState
import app.player.ui.ControllerParams
import archive.ArchiveHeader

@Composable
public fun TvHeaderContent(
  modifier: Modifier = Modifier.Companion,
  isLive: Boolean,
  detail: DetailUiState,
  lastActionFocused: String,
  currentTime: Long,
  duration: Long,
  bufferedPosition: Long,
  focusRequester: FocusRequester,
  controllerState: ControllerParams,
  onDismiss: () -> Unit,
  onHeaderClick: () -> Unit,
  onSeekbarPress: () -> Unit,
  onFocusChange: (String) -> Unit,
  onActionClick: (String) -> Unit,
  onSeek: (Float) -> Unit,
  onChannelClick: (String) -> Unit,
): Unit {
  // Live content has no seekbar; archived content gets the seek controls
  if (isLive) {
    // Only the live header receives currentTime; duration, bufferedPosition, controllerState,
    // onSeekbarPress and onSeek go only to the archive header.
    LiveHeader(modifier, detail, currentTime, lastActionFocused, focusRequester,
        onDismiss, onHeaderClick, onFocusChange, onActionClick, onChannelClick)
  } else {
    ArchiveHeader(modifier, detail, lastActionFocused, bufferedPosition, duration,
        focusRequester, controllerState, onHeaderClick, onSeekbarPress, onDismiss,
        onFocusChange, onActionClick, onSeek, onChannelClick)
  }
}

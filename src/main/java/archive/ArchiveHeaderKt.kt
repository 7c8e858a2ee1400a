package archive

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.player.controller.ControllerParams
import app.player.detail.DetailUiState
import controller.detailHeader
import app.tv.input.handleDpadKeys
import app.tv.input.requestFocus

/**
 * Builds the shared header with the archive card on top and the playback controls below. Both
 * parts share one focusRequester, so the card can hand focus back to the controls.
 */
@Composable
fun ArchiveHeader(
    modifier: Modifier = Modifier,
    detail: DetailUiState,
    lastActionFocused: String,
    position: Long,
    duration: Long,
    focusRequester: FocusRequester,
    controllerState: ControllerParams,
    onHeaderClick: () -> Unit,
    onSeekbarPress: () -> Unit,
    onDismiss: () -> Unit,
    onFocusChange: (String) -> Unit,
    onActionClick: (String) -> Unit,
    onSeek: (Long) -> Unit,
    onChannelClick: (String) -> Unit,
) = detailHeader(
    modifier = modifier,
    detailCard = {
        ArchiveDetailCard(
            modifier = Modifier.handleDpadKeys(
                    { onDismiss() },
                    {
                        // Moves focus back to the play action
                        onFocusChange("play")
                        // The focused key is recorded as "play" before focus moves, so the stored
                        // key matches the action that receives focus.
                        requestFocus(focusRequester)
                    }
                ).fillMaxWidth(0.70f),
            programName = detail.title,
            views = detail.visitCount,
            uploadDate = detail.uploadDate,
            description = detail.description,
            commentCount = detail.commentsCount,
            onInfoClicked = onHeaderClick,
        )
    },
    controller = {
        drawContent(
            detail = detail,
            lastActionFocused = lastActionFocused,
            position = position,
            duration = duration,
            focusRequester = focusRequester,
            controllerState = controllerState,
            onSeekbarPress = onSeekbarPress,
            onFocusChange = onFocusChange,
            onActionClick = onActionClick,
            onSeek = onSeek,
            onChannelClick = onChannelClick,
        )
    }
)

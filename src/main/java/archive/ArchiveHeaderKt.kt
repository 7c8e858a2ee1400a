/*
 * Builds the archive detail header by filling the two slots of detailHeader. One slot holds a
 * detail card with the item's title, view count, upload date, description and comment count. The
 * other holds a controller drawn by drawContent, which receives the playback position, duration,
 * controller state and callbacks unchanged.
 */
package archive

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.player.ui.ControllerParams
import app.player.detail.DetailUiState
import controller.detailHeader
import app.tv.input.onDpadKeyEvent
import app.tv.input.tryRun

/**
 * On the card, D-pad Up calls onDismiss. D-pad Down first reports "play" through onFocusChange and
 * then asks focusRequester for focus, so the focused-action name is updated before focus moves to
 * the controller. The card spans 70 percent of the available width.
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
    onSeek: (Float) -> Unit,
    onChannelClick: (String) -> Unit,
) = detailHeader(
    modifier = modifier,
    detailCard = {
        ArchiveDetailCard(
            modifier = Modifier.onDpadKeyEvent(
                    onUp = { onDismiss() },
                    onDown = {
                        // Moves focus back to the play action
                        onFocusChange("play")
                        focusRequester.tryRun()
                    }
                ).fillMaxWidth(0.70f),
            title = detail.title,
            viewCount = detail.visitCount,
            releaseDate = detail.uploadDate,
            description = detail.description,
            commentsCount = detail.commentsCount,
            onClick = onHeaderClick,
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

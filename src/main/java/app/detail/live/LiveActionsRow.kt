/*
 * Lays out a single horizontal row that shows the formatted viewer count followed by the player
 * action buttons, spaced 16 dp apart and centred vertically. The focus id, shared requester, items
 * and both callbacks go unchanged to ActionsRow, so this composable keeps no state of its own.
 */
package app.detail.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.player.detail.PlayerControl
import controller.ActionsRow
import app.detail.components.ViewerCountLabel
import app.util.formatCount
import kotlinx.collections.immutable.ImmutableList

@Composable
fun LiveActionsRow(
    modifier: Modifier = Modifier,
    viewerCount: Long,
    lastActionFocused: String,
    focusRequester: FocusRequester,
    items: ImmutableList<PlayerControl>,
    onClick: (action: String) -> Unit,
    onFocus: (action: String) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The raw count is formatted before display, and the label always sits left of the
        // actions.
        ViewerCountLabel(text = formatCount(viewerCount))
        ActionsRow(
            lastActionFocused = lastActionFocused,
            focusRequester = focusRequester,
            items = items,
            onClick = onClick,
            onFocus = onFocus
        )
    }
}

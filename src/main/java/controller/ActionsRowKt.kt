/*
 * Renders a horizontal, lazily composed row of player controls, one PlayerAction per entry, spaced
 * 12 dp apart. Every action gets the same focusRequester, lastActionFocused value and click and
 * focus callbacks, and is identified by its control's name.
 */
package controller

import app.designsystem.tv.PlayerAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.player.detail.PlayerControl
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun ActionsRow(
    modifier: Modifier = Modifier,
    lastActionFocused: String,
    items: ImmutableList<PlayerControl>,
    focusRequester: FocusRequester,
    onClick: (String) -> Unit,
    onFocus: (String) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With a null key, items are keyed by position, and the content-type lambda returns null
        // for every index, so all actions share one type.
        items(
            items.size,
            null,
            {
                items[it]
                null
            }) { index ->
            val item = items[index]
            PlayerAction(
                icon = item.icon,
                id = item.name,
                onClick = onClick,
                onFocus = onFocus,
                lastActionFocused = lastActionFocused,
                focusRequester = focusRequester,
                state = item.state,
            )
        }
    }
}

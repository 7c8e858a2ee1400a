/*
 * Shows a TV dialog that lists playback speeds and reports the clicked one; the dialog's focus
 * requester is handed to the list so focus can start inside it.
 */
package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.player.detail.MenuItem
import com.talbevio.aparat.tv.R.string as StringResources
import kotlinx.collections.immutable.ImmutableList

/**
 * selectedSpeed is passed on as initialSelectedItemIndex, so it must be a position in speeds
 * rather than a speed value.
 */
@Composable
fun showSpeedDialog(
    modifier: Modifier = Modifier,
    selectedSpeed: Int,
    speeds: ImmutableList<MenuItem.Speed>,
    onClick: (MenuItem.Speed) -> Unit,
) {
    showTvDialog(
        modifier = modifier,
        content = { focusRequester ->
            val title = stringResource(StringResources.speedDialogTitle)
            DialogItems(
                initialFocusRequester = focusRequester,
                title = title,
                items = speeds,
                initialSelectedItemIndex = selectedSpeed,
                onItemClick = { onClick(it as MenuItem.Speed) },
            )
        },
    )
}

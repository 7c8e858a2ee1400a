/*
 * Shows a TV dialog that lists video resolutions with one of them preselected, and reports the
 * entry the user picks.
 */
package dialogs

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.player.detail.MenuItem
import com.talbevio.aparat.tv.R

@Composable
fun ResolutionDialog(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    resolutions: ImmutableList<MenuItem.Resolution>,
    onClick: (MenuItem.Resolution) -> Unit,
) {
    // The focus requester from showTvDialog becomes the initial focus target in DialogItems, and
    // each clicked item is cast back to MenuItem.Resolution before it reaches onClick.
    showTvDialog(modifier = modifier) { parentFr ->
        DialogItems(
            initialFocusRequester = parentFr,
            title = stringResource(R.string.resolution_dialog_title),
            items = resolutions,
            initialSelectedItemIndex = selectedIndex,
            onItemClick = { onClick(it as MenuItem.Resolution) }
        )
    }
}

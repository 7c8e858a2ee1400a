/*
 * Shows a TV settings dialog and sends the chosen setting to the speed or resolution callback.
 */
package dialogs

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.player.detail.MenuItem
import com.talbevio.aparat.tv.R

@Composable
fun SettingDialog(
    modifier: Modifier = Modifier,
    items: ImmutableList<MenuItem.Setting>,
    onDismiss: () -> Unit,
    onSpeedClick: () -> Unit,
    onResolutionClick: () -> Unit,
) {
    // Unlike ResolutionDialog, no initial selected index is passed here.
    showTvDialog(modifier = modifier) { parentFr ->
        DialogItems(
            initialFocusRequester = parentFr,
            title = stringResource(R.string.setting_dialog_title),
            items = items,
            onItemClick = {
                onDismiss()
                when ((it as MenuItem.Setting).type) {
                    // onDismiss is called before the type-specific callback, so the caller can
                    // hide this dialog before it acts on SPEED or RESOLUTION.
                    MenuItem.Setting.SettingType.SPEED -> onSpeedClick()
                    MenuItem.Setting.SettingType.RESOLUTION -> onResolutionClick()
                }
            }
        )
    }
}

package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.player.detail.MenuItem
import com.talbevio.aparat.tv.R.string as StringResources
import kotlinx.collections.immutable.ImmutableList

/**
 * Shows the speed list in a TV dialog. The content's callback is cast to MenuItem.Speed, which
 * throws ClassCastException if it ever reports an item of another type.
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
            SpeedDialogContent(
                title = title,
                selected = selectedSpeed,
                speeds = speeds,
                focusRequester = focusRequester,
                onClick = { onClick(it as MenuItem.Speed) },
            )
        },
    )
}

package drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.DrawerValue
import com.talbevio.aparat.tv.R

/**
 * The app's badge at the top of the drawer.
 */
@Composable
fun DrawerHeader(drawerValue: DrawerValue) {
    Image(
        painter = painterResource(R.drawable.icon_aparat_tv_small),
        contentDescription = stringResource(R.string.app_name),
        modifier = Modifier.size(32.dp),
    )
}

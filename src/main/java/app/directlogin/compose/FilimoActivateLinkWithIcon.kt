/*
 * Draws one horizontal row of a decorative TV icon followed by the activation-link string, both in
 * the theme's onSurface color so they read alike on the current surface.
 */
package app.directlogin.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talbevio.aparat.tv.R

@Composable
fun ActivateLinkWithIcon(modifier: Modifier = Modifier) {
    // The gap between icon and text comes from the space_sm dimension resource, so it follows
    // per-configuration dimension values.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.space_sm)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon, so only the text
        // beside it is announced.
        Icon(
            painter = painterResource(R.drawable.tv),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = stringResource(R.string.filimo_activate_link),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

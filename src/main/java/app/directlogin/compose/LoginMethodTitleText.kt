/*
 * Lays out a login method's title and its number label side by side in one top-aligned row. The
 * title is forced right-to-left, while the number keeps the default direction and the muted
 * onSurfaceVariant color.
 */
package app.directlogin.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextDirection
import com.talbevio.aparat.tv.R

@Composable
fun LoginMethodTitleText(
    title: String,
    methodNumberText: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium.copy(textDirection = TextDirection.Rtl)
        )
        // The space_sm start padding keeps a gap between this label and the title before it. The
        // start edge follows the layout direction.
        Text(
            text = methodNumberText,
            modifier = Modifier.padding(start = dimensionResource(R.dimen.space_sm)),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

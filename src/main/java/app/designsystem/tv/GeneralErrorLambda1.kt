/*
 * Fills a row-scoped slot with a retry label in the theme's on-primary color, followed by a 24dp
 * refresh icon.
 */
package app.designsystem.tv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import com.talbevio.aparat.tv.R
import app.ui.theme.AppTheme

internal object GeneralErrorLambda1 {
    @Composable
    fun generalErrorContent(scope: RowScope) {
        // Both children are emitted into the caller's row in order, so the label comes before the
        // icon.
        with(scope) {
            Text(
                text = stringResource(R.string.retry),
                color = AppTheme.colors.onPrimary,
                style = AppTheme.typography.labelLarge
            )
            // Its contentDescription is null because the label beside it already names the action.
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

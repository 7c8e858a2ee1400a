package app.designsystem.tv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.theme.AppTheme

/**
 * A video's length on its thumbnail, in the live badge's pill.
 */
@Composable
fun DurationBadge(modifier: Modifier = Modifier, label: String) {
    Text(
        text = label,
        modifier = modifier
            .background(AppTheme.colors.surfaceVariant, AppTheme.shapes.medium)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.labelSmall,
    )
}

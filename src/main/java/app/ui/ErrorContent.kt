package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.designsystem.tv.GeneralError
import app.ui.theme.AppTheme

/**
 * A failed load: its title when there is one, its message, and the retry button.
 */
@Composable
fun ErrorContent(title: String, message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title.isNotEmpty()) {
            Text(text = title, color = AppTheme.colors.onSurface, style = AppTheme.typography.titleMedium)
        }
        Text(text = message, color = AppTheme.colors.onSurfaceVariant, style = AppTheme.typography.bodyMedium)
        GeneralError(onClick = onRetry)
    }
}

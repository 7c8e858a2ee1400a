package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Text
import app.ui.theme.AppTheme

/**
 * A section's title over its list.
 */
@Composable
fun TvSectionTitle(modifier: Modifier = Modifier, text: String, color: Color = AppTheme.colors.onSurface) {
    Text(text = text, modifier = modifier, color = color, style = AppTheme.typography.titleMedium)
}

package app.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.ui.theme.AppTheme
import com.talbevio.aparat.tv.R

/**
 * A live stream's count beside the live views icon.
 */
@Composable
fun ViewerCountLabel(modifier: Modifier = Modifier, text: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Icon(painter = painterResource(R.drawable.ic_live_views), contentDescription = null, modifier = Modifier.size(16.dp))
        Text(text = text, color = AppTheme.colors.onSurface, style = AppTheme.typography.labelMedium)
    }
}

package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import app.ui.theme.AppTheme
import com.talbevio.aparat.tv.R

/**
 * A video's comment count with its label, e.g. "12 Comments".
 */
@Composable
fun CommentsCount(modifier: Modifier = Modifier, text: String, color: Color) {
    Text(
        text = "$text ${stringResource(R.string.comments)}",
        modifier = modifier,
        color = color,
        style = AppTheme.typography.bodySmall,
    )
}

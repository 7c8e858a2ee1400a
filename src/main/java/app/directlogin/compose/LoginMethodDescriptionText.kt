/*
 * Renders a centered body paragraph that describes a login method, in the onSurface color.
 */
package app.directlogin.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp

@Composable
fun LoginMethodDescriptionText(text: String, modifier: Modifier = Modifier) {
    // Text direction is forced right-to-left whatever the content, and the 32sp line height
    // replaces the bodyLarge default to space out wrapped lines.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge.copy(textDirection = TextDirection.Rtl, lineHeight = 32.sp)
    )
}

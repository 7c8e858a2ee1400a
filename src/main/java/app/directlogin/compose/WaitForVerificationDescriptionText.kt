/*
 * Renders a centered waiting message in the muted onSurfaceVariant color, with text direction
 * forced right-to-left.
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
fun WaitForVerificationDescriptionText(text: String, modifier: Modifier = Modifier) {
    // Differs from LoginMethodDescriptionText only in its color and its 30sp line height instead
    // of 32sp.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge.copy(textDirection = TextDirection.Rtl, lineHeight = 30.sp)
    )
}

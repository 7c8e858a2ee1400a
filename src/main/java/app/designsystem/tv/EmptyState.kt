/*
 * Shows a centered placeholder for screens with no content: an icon in a filled circle above a
 * message, both loaded from app resources and colored from AppTheme. The caller's modifier is
 * applied first, then full width and a fixed height are added to it.
 */
package app.designsystem.tv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import com.talbevio.aparat.tv.R
import app.ui.theme.AppTheme

@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    // spacedBy with CenterVertically keeps a 32dp gap between the icon and the text and centers
    // the pair as one group inside the fixed 260dp height.
    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .height(260.dp),
    ) {
        // Modifier order matters here: size fixes the box at 88dp, background paints the circle
        // over that whole box, and the padding after it shrinks the drawn icon to 88 - 2×24 = 40dp
        // inside the circle.
        Icon(
            painter = painterResource(R.drawable.ic_empty_state),
            contentDescription = "",
            modifier = Modifier
                .size(88.dp)
                .background(AppTheme.colors.surface, CircleShape)
                .padding(24.dp),
            tint = AppTheme.colors.onSurface,
        )

        // horizontalAlignment only centers the text block, so textAlign in the style is what
        // centers each line when the message wraps.
        Text(
            text = stringResource(R.string.empty_state_message),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
        )
    }
}

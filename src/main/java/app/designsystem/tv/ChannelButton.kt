/*
 * Draws a TV Material button with a small round image, loaded from the icon string, beside a text
 * label, and calls onClick when the button is activated. Unfocused, the button is a faint primary
 * tint. When focused or pressed it turns solid primary with on-primary content. It also scales up
 * on focus, down on press, and gets a 2dp primary border on focus. A local loading flag keeps a
 * shimmer background behind the image until the load succeeds.
 */
package app.designsystem.tv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import app.ui.theme.AppTheme
import coil.compose.AsyncImage

/**
 * The modifier goes to the Button itself. The icon string is passed straight to AsyncImage as its
 * model.
 */
@Composable
fun ChannelButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: String,
    onClick: () -> Unit
) {
    // With scales of 1.05 focused and 0.95 pressed, the focused button is drawn 5% larger and the
    // pressed one 5% smaller than at rest.
    Button(
        onClick = onClick,
        modifier = modifier,
        scale = ButtonDefaults.scale(scale = 1f, focusedScale = 1.05f, pressedScale = 0.95f),
        shape = ButtonDefaults.shape(shape = AppTheme.shapes.small),
        colors = ButtonDefaults.colors(
            containerColor = AppTheme.colors.primary.copy(alpha = 0.08f),
            contentColor = AppTheme.colors.primary,
            focusedContainerColor = AppTheme.colors.primary,
            focusedContentColor = AppTheme.colors.onPrimary,
            pressedContainerColor = AppTheme.colors.primary,
            pressedContentColor = AppTheme.colors.onPrimary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = AppTheme.colors.primary.copy(alpha = 0.4f)
        ),
        border = ButtonDefaults.border(
            focusedBorder = Border(BorderStroke(2.dp, AppTheme.colors.primary))
        ),
        contentPadding = PaddingValues(10.dp)
    ) {
        // Shimmer stays on until the icon has loaded
        var isLoading by remember { mutableStateOf(true) }

        // Icon
        AsyncImage(
            model = icon,
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(shimmerBrush(isLoading)),
            onSuccess = { isLoading = false },
            contentScale = ContentScale.Crop
        )

        // Leaves an 8dp gap between the 24dp image and the label.
        Spacer(Modifier.width(8.dp))

        // TextAlign.Start places the label at the leading edge, so it follows the layout direction
        // rather than always the left.
        Text(
            text = text,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.labelMedium
        )
    }
}

/*
 * Draws a TV Material button with a 20dp icon, an 8dp gap and a centered label, with its shape,
 * type and colors taken from the app theme. The four color parameters reach the button crosswise,
 * so callers must think in terms of the mapping rather than the parameter names. Focus grows the
 * button by 5% and adds a 2dp primary border, and pressing shrinks it to 95%.
 */
package app.designsystem.tv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.tv.input.toPersianDigits
import app.ui.theme.AppTheme

/**
 * With the defaults, the unfocused button has a primary container and content in primary at 20%
 * alpha. Because focusedContentColor defaults to contentColor, the focused container stays primary
 * and only the content switches to onPrimary, unless a caller overrides one of them.
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter,
    backgroundColor: Color = AppTheme.colors.primary.copy(alpha = 0.2f),
    contentColor: Color = AppTheme.colors.primary,
    focusedContainerColor: Color = AppTheme.colors.onPrimary,
    focusedContentColor: Color = contentColor,
    onClick: () -> Unit,
) {
    // Pressed colors equal the unfocused ones, so pressing shows only through the scale.
    // Color.copy(alpha = 0.4f) replaces the alpha rather than multiplying it, so disabled content
    // is at 40% alpha whatever alpha backgroundColor carries. The end padding is 4dp wider than
    // the start.
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = ButtonDefaults.shape(shape = AppTheme.shapes.small),
        // The color parameters are applied crosswise: contentColor fills the container,
        // backgroundColor tints the content, and the focused pair is swapped the same way.
        colors = ButtonDefaults.colors(
            containerColor = contentColor,
            contentColor = backgroundColor,
            focusedContainerColor = focusedContentColor,
            focusedContentColor = focusedContainerColor,
            pressedContainerColor = contentColor,
            pressedContentColor = backgroundColor,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = backgroundColor.copy(alpha = 0.4f),
        ),
        scale = ButtonDefaults.scale(scale = 1f, focusedScale = 1.05f, pressedScale = 0.95f),
        border = ButtonDefaults.border(
            focusedBorder = Border(BorderStroke(2.dp, AppTheme.colors.primary))
        ),
        contentPadding = PaddingValues(start = 16.dp, top = 5.dp, end = 20.dp, bottom = 5.dp),
    ) {
        // The icon size and the spacer width are fixed and do not scale with the label style.
        Icon(icon, "", Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        // The label shows the text with Persian digits, not the raw text argument.
        Text(
            text = text.toPersianDigits(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelMedium,
        )
    }
}

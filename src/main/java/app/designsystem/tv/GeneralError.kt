/*
 * Shows one centered, theme-colored button that asks for focus when it enters composition and
 * passes presses to onClick. The remembered FocusRequester links the two parts: the same instance
 * is attached to the button and targeted by the effect, which runs after composition, once the
 * modifier is in place.
 */
package app.designsystem.tv

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import app.ui.theme.AppTheme
import app.tv.input.tryRun

@Composable
fun GeneralError(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // remember keeps one requester across recompositions, so the effect and the button always
    // refer to the same instance.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, this runs once each time the composable enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.tryRun()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Unfocused, the button shows primary content on an 8% primary tint. Focused or pressed,
        // it switches to onPrimary on solid primary. Disabled, it drops the container and fades
        // the content to 40% alpha.
        Button(
            onClick = onClick,
            modifier = Modifier.focusRequester(focusRequester),
            colors = ButtonDefaults.colors(
                contentColor = AppTheme.colors.primary,
                containerColor = AppTheme.colors.primary.copy(alpha = 0.08f),
                focusedContentColor = AppTheme.colors.onPrimary,
                focusedContainerColor = AppTheme.colors.primary,
                pressedContentColor = AppTheme.colors.onPrimary,
                pressedContainerColor = AppTheme.colors.primary,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = AppTheme.colors.primary.copy(alpha = 0.4f),
            ),
            content = ComposableSingletons.lambda1,
        )
    }
}

/*
 * Draws a TV outlined button that shows its text label centered, or a circular progress indicator
 * instead while loading is true. The enabled flag defaults to the inverse of loading, and loading
 * and enabled are combined into one value that drives both the button's enabled state and the
 * click guard. Container and content colors come from the theme for the normal, focused and
 * disabled states. The one-unit border keeps the same color and shape whether the button is
 * enabled or disabled.
 */
package login.components.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.OutlinedButton
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.Text

/**
 * Border button with loading state that shows a loading progress bar
 *
 * @param text text to draw on button
 * @param loading indicates button loading status
 * @param enabled to check that button is enabled or not
 * @param modifier modifier field
 * @param onClick callback to invoke when button is clicked
 */
@Composable
fun BorderButton(
    text: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = !loading,
    onClick: () -> Unit
) {
    // Loading always overrides enabled: with enabled = true and loading = true this is false, so
    // the button is disabled and uses the disabled colors even when the caller passed enabled
    // explicitly.
    val buttonEnabled = enabled && !loading
    OutlinedButton(
        onClick = {
            if (buttonEnabled) {
                // The callback runs only when buttonEnabled is true, so a click that reaches this
                // lambda while loading or disabled does nothing.
                onClick()
            }
        },
        modifier = modifier,
        enabled = buttonEnabled,
        shape = OutlinedButtonDefaults.shape(shape = MaterialTheme.shapes.extraSmall),
        colors = OutlinedButtonDefaults.colors(
            containerColor = MaterialTheme.colorScheme.inverseSurface,
            contentColor = MaterialTheme.colorScheme.inverseOnSurface,
            focusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
            focusedContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
            disabledContainerColor = MaterialTheme.colorScheme.background,
            disabledContentColor = MaterialTheme.colorScheme.onBackground
        ),
        border = OutlinedButtonDefaults.border(
            border = Border(
                border = BorderStroke(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.borderVariant
                ),
                shape = MaterialTheme.shapes.extraSmall
            ),
            disabledBorder = Border(
                border = BorderStroke(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.borderVariant
                ),
                shape = MaterialTheme.shapes.extraSmall
            )
        ),
        contentPadding = PaddingValues(
            top = dimensionResource(2131166341),
            bottom = dimensionResource(2131166341),
            start = dimensionResource(2131166343),
            end = dimensionResource(2131166343)
        ),
    ) {
        // The row fills the button width and centers its children on both axes, so whichever of
        // the label or the indicator is visible sits in the middle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(2131166350)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label and the indicator watch opposite values of loading, so only one is visible
            // at a time. The zero-duration fade-out removes the outgoing child without a visible
            // fade, so the two never overlap during the switch.
            AnimatedVisibility(
                visible = !loading,
                exit = fadeOut(
                    animationSpec = keyframes { durationMillis = 0 }
                ),
                content = {
                    Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            )

            // The indicator's size and stroke width use the same dimension resources as
            // primaryButtonLoadingContent, so both loading indicators match.
            AnimatedVisibility(
                visible = loading,
                exit = fadeOut(
                    animationSpec = keyframes { durationMillis = 0 }
                ),
                content = {
                    CircularProgressIndicator(
                        modifier = Modifier.size(dimensionResource(2131166342)),
                        color = MaterialTheme.colorScheme.onSurface,
                        strokeWidth = dimensionResource(2131166332)
                    )
                }
            )
        }
    }
}

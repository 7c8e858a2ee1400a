/*
 * Draws circular player control buttons for a TV screen and ties each one to a string id.
 * PlayerAction turns the id-based click and focus callbacks into plain ones. It compares id with
 * lastActionFocused to decide whether the button carries the caller's FocusRequester or a focus
 * listener. ActionButton then renders a themed clickable Surface whose content and enabled state
 * follow the LoadState.
 */
package app.designsystem.tv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import app.ui.theme.AppTheme
import app.ui.state.LoadState

/**
 * Reports its id through onFocus when focus arrives, so the caller can pass that id back as
 * lastActionFocused and route focus to this button.
 */
@Composable
fun PlayerAction(
    modifier: Modifier = Modifier,
    icon: Int,
    id: String,
    onClick: (String) -> Unit,
    onFocus: (String) -> Unit,
    lastActionFocused: String,
    focusRequester: FocusRequester,
    state: LoadState = LoadState.Normal,
) {
    // Only the last-focused action takes the caller's FocusRequester, so restoring focus lands on
    // it. It has no focus listener because its id is already the recorded one. One button for both,
    // whose modifier alone changes, so that the focused button stays when its id becomes the
    // recorded one.
    ActionButton(
        modifier = if (lastActionFocused == id) {
            modifier.focusRequester(focusRequester)
        } else {
            // The listener is remembered per onFocus and id, so recompositions with the same
            // inputs keep one lambda instance; hasFocus is also true while a child of the button
            // holds focus.
            modifier
                .onFocusChanged(remember(onFocus, id) {
                    { focusState: FocusState ->
                        if (focusState.hasFocus) onFocus(id)
                    }
                })
        },
        icon = icon,
        state = state,
        onClick = remember(onClick, id) { { onClick(id) } },
    )
}

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    icon: Int,
    state: LoadState = LoadState.Normal,
    onClick: () -> Unit,
) {
    val buttonFocusRequester = remember { FocusRequester() }
    val buttonModifier = modifier
        .focusRequester(buttonFocusRequester)
        .size(44.dp)
    // Used only as the focused-disabled border, so a loading button still shows a 2dp ring while
    // it has focus.
    val border = Border(
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.border),
        inset = 0.dp,
        shape = CircleShape,
    )

    // Any state other than Normal disables the Surface, so clicks during Loading do nothing.
    val isEnabled = state == LoadState.Normal

    // Focus changes colours, not size: the focused scale stays 1.0 and only a press shrinks the
    // button to 90%.
    Surface(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = isEnabled,
        shape = ClickableSurfaceDefaults.shape(
            shape = CircleShape,
        ),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = AppTheme.colors.onPrimary.copy(alpha = 0.08f),
            contentColor = AppTheme.colors.onPrimary,
            focusedContainerColor = AppTheme.colors.onPrimary,
            focusedContentColor = AppTheme.colors.onSurfaceVariant,
            pressedContainerColor = AppTheme.colors.onPrimary,
            pressedContentColor = AppTheme.colors.onSurfaceVariant,
        ),
        scale = ClickableSurfaceDefaults.scale(
            focusedScale = 1.0f,
            scale = 1.0f,
            pressedScale = 0.9f,
        ),
        border = ClickableSurfaceDefaults.border(
            focusedDisabledBorder = border,
        ),
    ) {
        when (state) {
            is LoadState.Normal -> {
                // A 44dp box with 11dp padding on each side leaves a 22dp area for the icon.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(44.dp)
                        .padding(11.dp),
                )
            }

            is LoadState.Loading -> {
                // 56dp with 12dp padding leaves a 32dp ring, and focusable(false) keeps the
                // spinner from taking focus from the button.
                CircularProgressIndicator(
                    modifier = Modifier
                        .focusable(false)
                        .size(56.dp)
                        .padding(12.dp),
                    color = AppTheme.colors.border,
                )
            }
        }
    }
}

/*
 * Gives a content block two modifiers for TV focus handling. The first goes on the container and
 * uses exitRequester to track the child that had focus. The second marks the child that gets focus
 * when nothing was saved. A lifecycle observer calls tryRun on focusRequester at each ON_RESUME
 * while requestFocusOnResume is true.
 */
package app.designsystem.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.tv.input.tryRun

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TvFocusContainer(
    requestFocusOnResume: Boolean = false,
    onExit: (() -> Unit)? = null,
    onEnter: (() -> Unit)? = null,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    focusRequester: FocusRequester = remember { FocusRequester() },
    exitRequester: FocusRequester = remember { FocusRequester() },
    content: @Composable (focusPropertyModifier: Modifier, focusRequesterModifier: Modifier) -> Unit,
) {
    // Saves the focused child on exit and restores it on re-entry, falling back to focusRequester.
    val focusPropertyModifier = Modifier.focusRequester(exitRequester)
        .focusProperties {
            // Runs onExit, then records the focused child under exitRequester. Returning Default
            // lets the normal directional search choose where focus goes next.
            exit = {
                onExit?.invoke()
                exitRequester.saveFocusedChild()
                FocusRequester.Default
            }
            // Cancel stops the default enter search after a successful restore, so it can't move
            // focus away from the restored child.
            enter = {
                onEnter?.invoke()
                if (exitRequester.restoreFocusedChild()) FocusRequester.Cancel else focusRequester
            }
        }
    val focusRequesterModifier = Modifier.focusRequester(focusRequester)

    // Keyed on lifecycleOwner. If the owner changes, onDispose removes the observer from the old
    // lifecycle before a new one is added, so only one observer is active at a time.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && requestFocusOnResume) {
                focusRequester.tryRun()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    content(focusPropertyModifier, focusRequesterModifier)
}

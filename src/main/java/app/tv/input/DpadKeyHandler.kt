package app.tv.input

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.onKeyEvent

/**
 * Only these key codes can be consumed by onDpadKeyEvent; any other key is passed on unhandled.
 */
val keyCodes = listOf(
    KeyEvent.KEYCODE_ENTER,
    KeyEvent.KEYCODE_DPAD_LEFT,
    KeyEvent.KEYCODE_DPAD_RIGHT,
    KeyEvent.KEYCODE_DPAD_UP,
    KeyEvent.KEYCODE_DPAD_DOWN,
    KeyEvent.KEYCODE_DPAD_CENTER,
    KeyEvent.KEYCODE_NUMPAD_ENTER,
    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP,
    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN,
    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT,
    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT,
)

/**
 * Handle DPAD key events
 *
 * @param onUp Callback for KEYCODE_DPAD_UP and KEYCODE_SYSTEM_NAVIGATION_UP
 * @param onDown Callback for KEYCODE_DPAD_DOWN and KEYCODE_SYSTEM_NAVIGATION_DOWN
 * @param onLeft Callback for KEYCODE_DPAD_LEFT and KEYCODE_SYSTEM_NAVIGATION_LEFT
 * @param onRight Callback for KEYCODE_DPAD_RIGHT and KEYCODE_SYSTEM_NAVIGATION_RIGHT
 * @param onEnter Callback for KEYCODE_ENTER, KEYCODE_NUMPAD_ENTER and KEYCODE_DPAD_CENTER
 */
fun Modifier.onDpadKeyEvent(
    onUp: (() -> Unit)? = null,
    onDown: (() -> Unit)? = null,
    onLeft: (() -> Unit)? = null,
    onRight: (() -> Unit)? = null,
    onEnter: (() -> Unit)? = null,
): Modifier {
    return onKeyEvent { keyEvent ->
        val event = keyEvent.nativeKeyEvent
        // Returning false leaves keys outside keyCodes to parent handlers and default focus
        // handling.
        if (event.keyCode !in keyCodes) return@onKeyEvent false
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP,
                -> {
                // With a callback the key is consumed on both down and up, but the callback runs
                // only on down. A null callback leaves the key unconsumed so default focus
                // movement still happens.
                onUp?.runOnKeyDown(event)
                onUp != null
            }

            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN,
                -> {
                onDown?.runOnKeyDown(event)
                onDown != null
            }

            KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT,
                -> {
                onLeft?.runOnKeyDown(event)
                onLeft != null
            }

            KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT,
                -> {
                onRight?.runOnKeyDown(event)
                onRight != null
            }

            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_NUMPAD_ENTER,
            KeyEvent.KEYCODE_DPAD_CENTER,
                -> {
                onEnter?.runOnKeyDown(event)
                onEnter != null
            }

            else -> false
        }
    }
}

/**
 * Fires only on ACTION_DOWN, so one press and release calls the callback once. Holding the key
 * sends repeated ACTION_DOWN events, which call it again.
 */
private fun (() -> Unit).runOnKeyDown(event: KeyEvent) {
    if (event.action == KeyEvent.ACTION_DOWN) {
        invoke()
    }
}

// Requests focus without throwing; an error goes to onError, and the result is null when there is no onError
fun FocusRequester.tryRun(onError: ((Throwable) -> Unit)? = null): Unit? {
    return try {
        requestFocus()
        Unit
    } catch (error: Throwable) {
        onError?.invoke(error)
    }
}

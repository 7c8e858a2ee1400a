package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Whether the player's controls are shown. A show hides them again after its time unless another
 * show, a seek or a hide comes first.
 */
class ControllerParams(private val scope: CoroutineScope) {
    var isVisible by mutableStateOf(false)
        private set
    private var hideJob: Job? = null

    fun isShowing() = isVisible

    fun show() = showFor(SHOW_MILLIS)

    fun showFor(millis: Int) {
        hideJob?.cancel()
        isVisible = true
        hideJob = scope.launch {
            delay(millis.toLong())
            isVisible = false
        }
    }

    fun hide() {
        hideJob?.cancel()
        isVisible = false
    }

    /** A seek keeps the controls up for a full show time from now. */
    fun seekTo() = show()

    private companion object {
        const val SHOW_MILLIS = 5000
    }
}

@Composable
fun rememberOverlayController(scope: CoroutineScope) = remember(scope) { ControllerParams(scope) }

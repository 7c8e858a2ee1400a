package detail.tv

import app.player.ui.ControllerParams
import androidx.compose.runtime.MutableState

/**
 * Resets the focused control once the controller is hidden.
 */
internal suspend fun playStateUpdate(
    params: ControllerParams,
    isLive: Boolean,
    label: MutableState<String>,
) {
    // Read once per call. The caller relaunches this on each visibility change.
    val state = params.isVisible
    if (!state) {
        label.value = if (isLive) "play" else "seekbar"
    }
}

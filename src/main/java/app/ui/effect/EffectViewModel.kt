package app.ui.effect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A view model that shows one state, sends one-off effects and takes the screen's events.
 */
interface EffectViewModel {
    val state: StateFlow<*>

    fun getEffects(): Flow<Any>

    fun onIntent(intentEvent: Any?)
}

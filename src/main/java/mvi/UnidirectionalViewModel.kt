package mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A view model that shows one state, sends one-off effects and takes the screen's events.
 */
interface UnidirectionalViewModel<STATE, EVENT, EFFECT> {
    val state: StateFlow<STATE>
    val effects: Flow<EFFECT>

    fun handleEvent(event: EVENT)
}

/*
 * Bundles UI state, a flow of nullable effects and an intent-dispatch callback.
 */
package app.ui.effect

import kotlinx.coroutines.flow.Flow

internal data class StateEffectDispatch<out State, out Effect, Intent>(
    val state: State,
    val effectFlow: Flow<Effect?>,
    val dispatch: (Intent?) -> Unit
)

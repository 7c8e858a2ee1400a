package app.ui.effect

import Pc.f_2

/**
 * Bundles the state, a stream of nullable effects and the intent callback.
 */
internal data class StateEffectDispatch<out State, out Effect, out Intent>(
    val state: State,
    val effectFlow: f_2<Effect?>,
    val dispatch: (Intent?) -> Unit
)

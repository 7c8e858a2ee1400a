package com.melvonex.update.common

/**
 * The update check's contract: the states it goes through, the events it takes and the effects it
 * sends.
 */
interface UpdateContract {
    interface State

    interface Event

    interface Effect {
        data class Navigate(val destination: Any) : Effect
    }
}

package webauth

import app.auth2.AuthEvent

/**
 * The web login's view: told of each page the login page opens, of its failures and of the end of
 * each load.
 */
interface AuthStateObserver {
    fun onAuthEvent(loadingState: AuthEvent)
}

package webauth

import app.auth2.AuthResult

/**
 * The screen that shows the web login: told how the login ended.
 */
interface AuthStateListener {
    fun onAuthStateChanged(authState: AuthResult)
}

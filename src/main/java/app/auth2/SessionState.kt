/*
 * Represents a session as either logged out or logged in with a User. isLoggedIn returns true only
 * for LoggedIn.
 */
package app.auth2

import com.talbevio.android.auth.models.User

sealed class SessionState {
    fun isLoggedIn(): Boolean {
        return this is LoggedIn
    }

    class LoggedIn(val user: User) : SessionState()

    data object LoggedOut : SessionState() {
        override fun toString(): String {
            return "LoggedOut"
        }
    }
}

package app.auth

import app.auth.session.SessionManager

abstract class AuthHandlerProvider {
    companion object {
        /**
         * Each call builds a new SessionManager; no instance is shared.
         */
        fun createAuthHandler(): SessionManager {
            return SessionManager()
        }
    }
}

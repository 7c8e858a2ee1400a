package app.auth

import app.auth.session.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthHandlerProvider {
    companion object {
        /**
         * Each call builds a new SessionManager; no instance is shared.
         */
        @Provides
        @Singleton
        fun createAuthHandler(): SessionManager {
            return SessionManager()
        }
    }
}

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
    @Module
    companion object {
        /**
         * The one SessionManager of the app, so every screen and the HTTP client see the same
         * session.
         */
        @Provides
        @Singleton
        fun createAuthHandler(): SessionManager {
            return SessionManager()
        }
    }
}

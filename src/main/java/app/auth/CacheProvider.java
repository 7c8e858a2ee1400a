/*
 * Dagger provision of the session manager: it creates an auth handler, rejects null through
 * checkNotNullFromProvides, and casts the result to SessionManager.
 */
package app.auth;

import dagger.internal.Factory;

import app.auth.session.SessionManager;

public abstract class CacheProvider implements Factory {
    public static SessionManager provideRepository() {
        return (SessionManager) dagger.internal.Preconditions.checkNotNullFromProvides(AuthHandlerProvider.Companion.createAuthHandler());
    }
}

package app.auth;

import Jb.d_2;

import app.auth.session.SessionManager;

public abstract class CacheProvider implements d_2 {
    public static SessionManager provideRepository() {
        // The cast throws ClassCastException if the factory returns another type.
        return (SessionManager) Jb.c_2.c(AuthHandlerProvider.factory.provideSessionManager());
    }
}

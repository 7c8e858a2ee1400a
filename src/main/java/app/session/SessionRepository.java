package app.session;

import kotlin.coroutines.Continuation;

/**
 * Provides the session controller and loads a session.
 */
public interface SessionRepository {

    SessionController getSession();

    /**
     * Suspended function, with the continuation passed as the last parameter, as in
     * SessionController.process.
     */
    Object loadSession(Continuation continuation);
}

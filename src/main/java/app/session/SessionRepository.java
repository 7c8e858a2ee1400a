package app.session;

import oc.d_2;

/**
 * Provides the session controller and loads a session.
 */
public interface SessionRepository {

    SessionController getSession();

    /**
     * Suspended function, with the continuation passed as the last parameter, as in
     * SessionController.process.
     */
    Object loadSession(d_2 continuation);
}

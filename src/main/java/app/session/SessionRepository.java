/*
 * Supplies the SessionController and loads the AppConfig through a Kotlin suspend call.
 */
package app.session;

import app.domain.model.AppConfig;
import kotlin.coroutines.Continuation;

public interface SessionRepository {

    SessionController getController();

    Object loadSession(Continuation<? super AppConfig> continuation);
}

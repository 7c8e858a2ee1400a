package app.session;

import kotlinx.coroutines.flow.StateFlow;

import app.config.AppConfig;
import app.config.UpdateInfo;
import kotlin.coroutines.Continuation;

public interface SessionController {

    void reset();

    void submitLogin(String html);

    boolean handleEvent(AppConfig appConfig);

    /**
     * Fonction suspendue (continuation en dernier paramètre).
     */
    Object process(UpdateInfo updateinfo, Continuation continuation);

    /**
     * getState and getStateFlow both return StateFlow. Implementations decide whether the two differ.
     */
    StateFlow getState();

    StateFlow getStateFlow();

    boolean isLoggedIn();

    void refresh();

}

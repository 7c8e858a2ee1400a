package app.session;

import Pc.M_2;

import app.config.AppConfig;
import app.config.UpdateInfo;
import oc.d_2;

public interface SessionController {

    void reset();

    void submitLogin(String html);

    boolean handleEvent(AppConfig appConfig);

    /**
     * Fonction suspendue (continuation en dernier paramètre).
     */
    Object process(UpdateInfo updateinfo, d_2 continuation);

    /**
     * getState and getStateFlow both return M_2. Implementations decide whether the two differ.
     */
    M_2 getState();

    M_2 getStateFlow();

    boolean isLoggedIn();

    void refresh();

}

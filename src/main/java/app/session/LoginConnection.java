package app.session;

import Pc.M_2;

public interface LoginConnection {
    /**
     * State is exposed as M_2, the same type SessionController.getState returns.
     */
    M_2 getState();

    void setToken(String html);

    void cancel();
}

package app.session;

import kotlinx.coroutines.flow.StateFlow;

public interface LoginConnection {
    /**
     * State is exposed as StateFlow, the same type SessionController.getState returns.
     */
    StateFlow getState();

    void setToken(String html);

    void cancel();
}

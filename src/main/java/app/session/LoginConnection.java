package app.session;

import app.download.state.FileUpdateDownloadState;
import kotlinx.coroutines.flow.StateFlow;

public interface LoginConnection {
    /**
     * State is exposed as StateFlow, the same type SessionController.getState returns.
     */
    StateFlow<FileUpdateDownloadState> getState();

    void setToken(String html);

    void cancel();
}

package app.session;

import kotlinx.coroutines.flow.StateFlow;

import app.domain.model.AppConfig;
import app.domain.model.UpdateInfo;
import app.download.state.FileUpdateDownloadState;
import app.update.models.UpdateViewState;
import kotlin.coroutines.Continuation;

public interface SessionController {

    void reset();

    void submitLogin(String html);

    boolean handleEvent(AppConfig appConfig);

    /**
     * Fonction suspendue (continuation en dernier paramètre).
     */
    Object process(UpdateInfo updateinfo, Continuation<? super UpdateViewState> continuation);

    /**
     * getState and getStateFlow both return StateFlow. Implementations decide whether the two differ.
     */
    StateFlow<UpdateViewState> getState();

    StateFlow<FileUpdateDownloadState> getStateFlow();

    boolean isLoggedIn();

    void refresh();

}

/*
 * Converts UpdateInfo into UpdateViewState, keeps the latest result in a state flow, and forwards
 * cancel and token calls to a LoginConnection. process is the only writer of that stored state,
 * while isLoggedIn and refresh read it. Before the first process call they see Idle.
 */
package app.session

import app.domain.model.AppConfig
import app.domain.model.UpdateInfo
import app.update.models.UpdateViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class FileUpdateManager(
    private val fileUpdate: LoginConnection,
    private val autoInstall: Boolean,
) : SessionController {
    private val stateFlow = MutableStateFlow<UpdateViewState>(UpdateViewState.Idle)

    override fun reset() = fileUpdate.cancel()

    override fun submitLogin(url: String) = fileUpdate.setToken(url)

    /**
     * Every branch writes its result to stateFlow, so getState and isLoggedIn match the returned
     * value. Any UpdateInfo other than the two handled here, NoUpdate included, resets the state
     * to Idle.
     */
    override suspend fun process(info: UpdateInfo): UpdateViewState {
        val version = info.version

        return when (info) {
            is UpdateInfo.UpdateNotice ->
                UpdateViewState
                    .Hidden(
                        version,
                        info.storeUrl,
                        info.isAutoInstall,
                        info.message,
                    ).also { stateFlow.value = it }

            is UpdateInfo.UpdateAvailable ->
                UpdateViewState
                    .Prompt(
                        mandatory = info.isForcedUpdate,
                        version = version,
                        url = info.fileUrl,
                        isSilent = info.isAutoInstall,
                        notes = info.message,
                    ).also { stateFlow.value = it }

            else -> UpdateViewState.Idle.also { stateFlow.value = UpdateViewState.Idle }
        }
    }

    /**
     * Returns the connection's own state, which is separate from the UpdateViewState flow that
     * getState returns.
     */
    override fun getStateFlow() = fileUpdate.getState()

    override fun getState(): StateFlow<UpdateViewState> = stateFlow.asStateFlow()

    /**
     * True only when the last process call received an UpdateNotice.
     */
    override fun isLoggedIn(): Boolean = stateFlow.value is UpdateViewState.Hidden

    override fun refresh() {
        // Sends the URL held by the current state, so the URL depends on the last process call.
        // For a Prompt this is the fileUrl that process passed in.
        submitLogin(stateFlow.value.url)
    }

    /**
     * Any update kind other than NoUpdate counts, including kinds that process turns into Idle.
     */
    override fun handleEvent(appConfig: AppConfig): Boolean = appConfig.updateInfo != UpdateInfo.NoUpdate
}

package app.update

import app.update.models.UpdateViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The update check as the splash drives it: load the config, then act on the user's choice.
 */
interface UpdateActions {
    val state: StateFlow<UpdateState>
    val effects: Flow<UpdateDownloadEvent>

    suspend fun fetchConfig(): UpdateViewState?

    fun onEvent(event: UpdateUserAction)
}

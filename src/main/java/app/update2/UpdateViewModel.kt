/*
 * Connects an injected UpdateActions presenter to the UI. At construction it starts the
 * presenter's config fetch and collects the presenter's state and effect flows. Each UpdateState
 * is folded into the private State flow exposed as state. Each UpdateDownloadEvent is wrapped and
 * queued for getEffects. User actions go straight to the presenter, and its reactions return
 * through those same flows.
 */
package app.update2

import androidx.lifecycle.viewModelScope
import app.ui.effect.EffectViewModel
import app.update.UpdateActions
import app.update.UpdateDownloadEvent
import app.update.UpdateState
import app.update.UpdateUserAction
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.statestore.StateStore

@HiltViewModel
class UpdateViewModel @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    val updatePresenter: UpdateActions
) : StateStore<UpdateState>(UpdateState(isLoading = true)), EffectViewModel {

    /**
     * Unlimited capacity lets send return without suspending, so effects queue up while nothing
     * collects them.
     */
    private val effects: Channel<Any> = Channel(Channel.UNLIMITED)
    /**
     * Built once so every getEffects caller shares it; each queued effect reaches only one
     * collector.
     */
    private val effectsFlow: Flow<Any> = effects.receiveAsFlow()

    /**
     * Starts in the loading state; handleUpdateState rewrites the flag from each presenter state.
     */
    private val stateHolder = MutableStateFlow(State(isLoading = true))

    override val state: StateFlow<State> = stateHolder.asStateFlow()

    override fun getEffects(): Flow<Any> {
        return effectsFlow
    }

    init {
        Logger.log("update init")

        // Each job runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch { updatePresenter.fetchConfig() }
        viewModelScope.launch { updatePresenter.state.collectLatest(::handleUpdateState) }
        viewModelScope.launch { updatePresenter.effects.collectLatest(::handleUpdateEffect) }
    }

    override fun onIntent(intentEvent: Any?) {
        // A null or non-UpdateUserAction value throws here.
        onEvent(intentEvent as UpdateUserAction)
    }

    fun onEvent(event: UpdateUserAction) {
        updatePresenter.onEvent(event)
    }

    private suspend fun handleUpdateEffect(effect: UpdateDownloadEvent) {
        // Skips formatting the message when treeCount is zero.
        if (Logger.treeCount() != 0) {
            Logger.log("handleUpdateEffect=[$effect]")
        }

        // Download failures become UpdateDownloadFailed carrying the throwable; every other event
        // is wrapped unchanged in UpdateEffects.
        when (effect) {
            is UpdateDownloadEvent.UpdateDownloadFailed -> effects.send(UpdateDownloadFailed(effect.throwable))
            else -> effects.send(UpdateEffects(effect))
        }
    }

    private fun handleUpdateState(update: UpdateState) {
        if (Logger.treeCount() != 0) {
            Logger.log("handleUpdateState=[$state]")
        }

        Logger.log("bindUpdateState(), isLoading=%s", update.isLoading)
        Logger.log("bindUpdateState(), hasUpdate=%s", update.hasAnyUpdate())
        Logger.log("bindUpdateState(), updateDenied=%s", update.updateDenied)
        Logger.log("bindUpdateState(), isLoading=%s", update.isLoading)

        if (update.hasAnyUpdate() && !update.updateDenied) {
            stateHolder.update { it.copy(isLoading = false) }
        }

        // isLoading stays true only while the presenter is loading and no accepted update is
        // offered; e.g. loading with an update and updateDenied false gives false, but
        // updateDenied true keeps it true.
        stateHolder.update { currentState ->
            currentState.copy(
                isLoading = update.isLoading && !(update.hasAnyUpdate() && !update.updateDenied),
                startMainActivity = update.startMainActivity,
                showFileUpdate = update.showFileUpdate,
                showStoreUpdate = update.showStoreUpdate,
                updateDenied = update.updateDenied,
            )
        }

        // Runs after the copy above, so a config failure overrides the presenter's
        // startMainActivity and isLoading values.
        if (update.configLoadFailure != null) {
            launchTheApp2()
        }
    }

    /**
     * Ends loading and sets startMainActivity for whatever observes state.
     */
    private fun launchTheApp2() {
        Logger.log("launchTheApp()")

        stateHolder.update { currentState ->
            currentState.copy(isLoading = false, startMainActivity = true)
        }
    }
}

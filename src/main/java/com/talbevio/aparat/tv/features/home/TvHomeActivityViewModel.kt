/*
 * Relays an UpdatePresenter to the TV home screen. init starts the presenter and collects its
 * state and effects on viewModelScope. Navigate effects become UiEffect.Navigate, every other
 * effect is wrapped in UiEffect.Update, and all of them are queued in a channel that is exposed as
 * effects. Presenter state is only logged, so the exposed UpdateState flow keeps its initial
 * value. Update events from the UI reach the presenter through dispatchEvent.
 */
package com.talbevio.aparat.tv.features.home

import androidx.lifecycle.viewModelScope
import app.statestore.StateStore
import com.melvonex.update.common.UpdateContract
import homestate.HomeEvent
import homestate.HomeState
import app.update.UpdateState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import mvi.UnidirectionalViewModel
import presenter.UpdatePresenter

class TvHomeActivityViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    val updatePresenter: UpdatePresenter
) : StateStore<HomeState>(HomeState()), UnidirectionalViewModel<UpdateState, HomeEvent, UiEffect> {

    /**
     * With UNLIMITED capacity, send never suspends, so collecting presenter effects is not held up
     * while no UI collector is active. receiveAsFlow gives each effect to only one collector.
     */
    private val effectChannel = Channel<UiEffect>(Channel.UNLIMITED)
    override val effects = effectChannel.receiveAsFlow()
    private val mutableStateFlow = MutableStateFlow(UpdateState(true))
    override val state: StateFlow<UpdateState> = mutableStateFlow.asStateFlow()

    init {
        Logger.log("update init")
        viewModelScope.launch {
            updatePresenter.start()
        }
        viewModelScope.launch {
            updatePresenter.state.collectLatest(::handleUpdateState)
        }
        viewModelScope.launch {
            updatePresenter.effects.collectLatest(::handleUpdateEffect)
        }
    }

    private suspend fun handleUpdateEffect(effect: UpdateContract.Effect) {
        // The debug message is built and logged only when Logger.treeCount() is nonzero.
        if (Logger.treeCount() != 0) {
            Logger.debug("handleUpdateEffect=[$effect]")
        }

        if (effect is UpdateContract.Effect.Navigate) {
            effectChannel.send(UiEffect.Navigate(effect.destination))
        }else{
            effectChannel.send(UiEffect.Update(effect))
        }
    }

    private suspend fun handleUpdateState(state: UpdateContract.State) {
        if (Logger.treeCount() != 0) {
            Logger.debug("handleUpdateState=[$state]")
        }

    }

    override fun handleEvent(event: HomeEvent) {

    }

    fun dispatchEvent(event: UpdateContract.Event) {

        updatePresenter.dispatch(event)
    }

}

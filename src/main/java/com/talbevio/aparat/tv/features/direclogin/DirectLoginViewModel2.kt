/*
 * Hilt ViewModel that delegates all login work to DirectLoginPresenter. The presenter starts
 * observing in viewModelScope. State and effects are read straight from the presenter. Each UI
 * event becomes either a suspending presenter call launched in that scope or a direct
 * presenter.onEvent. The view passes its own lifecycle scope in through bindViewLifecycleScope.
 */
package com.talbevio.aparat.tv.features.direclogin

import app.login.state.DirectLoginPresenter
import app.ui.effect.EffectViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class DirectLoginViewModel2 @Inject constructor(
    private val presenter: DirectLoginPresenter,
) : ViewModel(),
    EffectViewModel {
    init {
        // Runs once per instance, and observation lasts until viewModelScope is cancelled on
        // clear.
        presenter.startObserving(viewModelScope)
    }

    fun bindViewLifecycleScope(viewLifeCycleScope: CoroutineScope) {
        presenter.observeLifecycle(viewLifeCycleScope)
    }

    override fun getEffects() = presenter.events

    override val state
        get() = presenter.state

    override fun onCleared() {
        super.onCleared()
        Timber.tag("retain").d("onCleared DirectLoginViewModel")
    }

    // Forwards untyped events to the typed handler.
    override fun onIntent(intentEvent: Any?) {
        // Null or any type other than DirectLoginEvent makes this cast throw.
        onEvent(intentEvent as DirectLoginEvent)
    }

    fun onEvent(event: DirectLoginEvent) {
        // OnBackClicked, OnPhoneNumberChanged and OnRetryClicked fall to else and reach
        // presenter.onEvent without a coroutine.
        when (event) {
            is DirectLoginEvent.OnLoginMethodsRequested -> {
                viewModelScope.launch {
                    presenter.resendLoginLinkBySms()
                }
            }

            is DirectLoginEvent.OnSendSmsClicked -> {
                viewModelScope.launch {
                    presenter.onSendLoginLinkBySms(event.phoneNumber)
                }
            }

            is DirectLoginEvent.OnResendSmsClicked -> {
                retryFetchLoginMethods()
            }

            else -> {
                presenter.onEvent(event)
            }
        }
    }

    /**
     * Each call launches anew, and nothing cancels an earlier launch.
     */
    fun retryFetchLoginMethods() {
        viewModelScope.launch {
            presenter.retryFetchLoginMethods()
        }
    }

    /**
     * The caller's scope is forwarded to the presenter, while this call itself runs in
     * viewModelScope.
     */
    fun verifyCode(
        code: String,
        coroutineScope: CoroutineScope,
    ) {
        viewModelScope.launch {
            presenter.retryPeriodicCheckVerifyCode(code, coroutineScope)
        }
    }

    fun retrySendLoginLinkBySms() {
        viewModelScope.launch {
            presenter.retrySendLoginLinkBySms()
        }
    }
}

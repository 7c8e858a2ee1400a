package com.talbevio.aparat.tv.features.direclogin

import app.login.state.DirectLoginPresenter
import app.ui.effect.EffectViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.ViewModel
import timber.log.Timber

class DirectLoginViewModel2(
    private val presenter: DirectLoginPresenter,
) : ViewModel(),
    EffectViewModel {
    init {
        // viewModelScope is cancelled when onCleared runs, so presenter work tied to it ends with
        // this view model.
        presenter.bindViewModelScope(viewModelScope)
    }

    fun bindViewLifecycleScope(viewLifeCycleScope: CoroutineScope) {
        presenter.bindViewLifecycleScope(viewLifeCycleScope)
    }

    override val events
        get() = presenter.events

    override val state
        get() = presenter.state

    override fun onCleared() {
        super.onCleared()
        Timber.tag("retain").d("onCleared DirectLoginViewModel")
    }

    // Forwards untyped events to the typed handler.
    override fun onEvent(event: Any) {
        // Any event that is not a DirectLoginEvent throws ClassCastException here.
        onEvent(event as DirectLoginEvent)
    }

    fun onEvent(event: DirectLoginEvent) {
        when (event) {
            is DirectLoginEvent.OnLoginMethodsRequested -> {
                // These presenter calls suspend, so each runs in its own viewModelScope coroutine
                // and survives view recreation.
                viewModelScope.launch {
                    presenter.loadLoginMethods()
                }
            }

            is DirectLoginEvent.OnSendSmsClicked -> {
                viewModelScope.launch {
                    presenter.sendLoginLinkBySms(event.phoneNumber)
                }
            }

            is DirectLoginEvent.OnResendSmsClicked -> {
                resendSms()
            }

            else -> {
                // The remaining events are passed to the presenter directly, without launching a
                // coroutine.
                presenter.onEvent(event)
            }
        }
    }

    fun resendSms() {
        viewModelScope.launch {
            presenter.resendSms()
        }
    }

    fun verifyCode(
        code: String,
        coroutineScope: CoroutineScope,
    ) {
        viewModelScope.launch {
            // The given scope is passed through as is. Only this call runs in viewModelScope.
            presenter.verifyCode(code, coroutineScope)
        }
    }

    fun fetchLoginMethods() {
        viewModelScope.launch {
            presenter.fetchLoginMethods()
        }
    }
}

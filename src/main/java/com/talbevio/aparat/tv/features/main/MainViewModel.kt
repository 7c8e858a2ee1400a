package com.talbevio.aparat.tv.features.main

import androidx.lifecycle.viewModelScope
import app.auth.LoginStateUseCase
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mainscreen.MainContainerState

/**
 * Starts from a default MainContainerState and keeps its isLoggedIn on the session's state.
 */
@HiltViewModel
class MainViewModel @Inject constructor(loginState: LoginStateUseCase) : BaseViewModel<MainContainerState>(MainContainerState()) {
    init {
        viewModelScope.launch {
            loginState.execute(Unit).collect { session -> setState { copy(isLoggedIn = session.isLoggedIn()) } }
        }
    }
}

package com.talbevio.aparat.features.vitrine

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import authstate.LoginState

import base.BaseViewModel

import errors.asError

import app.channel.follow.FollowChannelUseCase

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import logging.Logger

import login.GetLoginStateUseCase

import pagedlist.GetPagedListUseCase

import profile.GetCurrentUserProfileUseCase

import usecases.PagingConfigHandler

import viewstate.VitrineViewState

class VitrineViewModel(
    private val getPagedListUseCase: GetPagedListUseCase,
    private val getCurrentUserProfileUseCase: GetCurrentUserProfileUseCase,
    private val getLoginStateUseCase: GetLoginStateUseCase,
    private val followChannelUseCase: FollowChannelUseCase,
    private val pagingConfigHandler: PagingConfigHandler
) : BaseViewModel<VitrineViewState>(VitrineViewState()) {

    /**
     * Login state is fetched first, and its collector starts the first video fetch, so videos load
     * only after a login state is emitted.
     */
    init {
        // The guard skips building the message when no logger is attached, which matters where the
        // text interpolates values.
        if (Logger.treeCount() != 0) {
            Logger.debug("init()")
        }
        fetchLoginState()
        fetchCurrentUser()
    }

    private fun fetchVideos() {
        if (Logger.treeCount() != 0) {
            Logger.debug("fetchVideos()")
        }
        viewModelScope.launch {
            // cachedIn keeps loaded pages in viewModelScope, so collecting again reuses them
            // instead of reloading.
            getPagedListUseCase(pagingConfigHandler.params())
                .cachedIn(viewModelScope)
                .collectAndSetState { videos ->
                    copy(videos = videos)
                }
        }
    }

    private fun fetchCurrentUser() {
        if (Logger.treeCount() != 0) {
            Logger.debug("fetchCurrentUser()")
        }
        viewModelScope.launch {
            getCurrentUserProfileUseCase(Unit)
                .collectAndSetState { user ->
                    if (Logger.treeCount() != 0) {
                        Logger.debug("current user =  $user")
                    }
                    copy(currentUser = user)
                }
        }
    }

    private fun fetchLoginState() {
        if (Logger.treeCount() != 0) {
            Logger.debug("fetchLoginState()")
        }
        viewModelScope.launch {
            getLoginStateUseCase(Unit).distinctUntilChanged()
                .collectAndSetState { loginState ->
                    if (Logger.treeCount() != 0) {
                        Logger.debug("login state =  $loginState")
                    }
                    // Runs on every login-state emission, so each login or logout starts a fresh
                    // paged fetch.
                    fetchVideos()
                    copy(isLoggedIn = loginState is LoginState.LoggedIn)
                }
        }
    }

    fun reportError(throwable: Throwable) {
        viewModelScope.launchSetState {
            copy(error = throwable.asError())
        }
    }

    fun refreshLoginState() {
        fetchLoginState()
    }

    fun setLoading(it: Boolean) {
        viewModelScope.launchSetState {
            copy(isLoading = it)
        }
    }
}

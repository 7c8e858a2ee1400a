/*
 * Builds the vitrine screen state from three flows: login state, current user profile and a paged
 * video list. The init block starts the login and profile collectors. Each distinct login state
 * restarts the video fetch, so the list reloads after sign-in or sign-out. The login and video
 * jobs are stored so that a new call cancels the previous collector first. The profile collector
 * starts only once. The UI feeds errors and loading flags in through reportError and setLoading.
 */
package com.talbevio.aparat.features.vitrine

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import app.auth2.SessionState

import base.BaseViewModel

import app.channel.follow.FollowChannelUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import logging.Logger

import app.auth.LoginStateUseCase

import app.list.ListMorePagedUseCase

import profile.usecase.ObserveProfileUseCase

import app.usecase.CacheProvider

import app.vitrine.VitrineViewState

class VitrineViewModel(
    private val getPagedListUseCase: ListMorePagedUseCase,
    private val getCurrentUserProfileUseCase: ObserveProfileUseCase,
    private val getLoginStateUseCase: LoginStateUseCase,
    private val followChannelUseCase: FollowChannelUseCase,
    private val pagingConfigHandler: CacheProvider
) : BaseViewModel<VitrineViewState>(VitrineViewState()) {

    private var loginStateJob: Job? = null
    private var videosJob: Job? = null

    init {
        // The message is built only when Logger reports at least one tree.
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
        // Cancelling first keeps a single paging collector running; otherwise each login change
        // would add another collector writing vitrineVideos.
        videosJob?.cancel()
        videosJob = viewModelScope.launch {
            // cachedIn keeps loaded pages while this fetch runs, so collecting again reuses them
            // instead of reloading.
            getPagedListUseCase.execute(pagingConfigHandler.cache)
                .cachedIn(this)
                .collectAndSetState { videos ->
                    copy(vitrineVideos = videos)
                }
        }
    }

    private fun fetchCurrentUser() {
        if (Logger.treeCount() != 0) {
            Logger.debug("fetchCurrentUser()")
        }
        viewModelScope.launch {
            getCurrentUserProfileUseCase.execute(Unit)
                .collectAndSetState { user ->
                    if (Logger.treeCount() != 0) {
                        Logger.debug("current user =  $user")
                    }
                    copy(currentUserProfile = user)
                }
        }
    }

    private fun fetchLoginState() {
        if (Logger.treeCount() != 0) {
            Logger.debug("fetchLoginState()")
        }
        loginStateJob?.cancel()
        loginStateJob = viewModelScope.launch {
            // distinctUntilChanged drops repeated equal login states, so re-emitting the same
            // state does not reload the videos.
            getLoginStateUseCase.execute(Unit).distinctUntilChanged()
                .collectAndSetState { loginState ->
                    if (Logger.treeCount() != 0) {
                        Logger.debug("login state =  $loginState")
                    }
                    // Each distinct login state restarts the paged fetch; for example, LoggedOut
                    // then LoggedIn cancels the first videos job and launches a second.
                    fetchVideos()
                    copy(isLoggedIn = loginState is SessionState.LoggedIn)
                }
        }
    }

    fun reportError(throwable: Throwable) {
        viewModelScope.launchSetState {
            copy(listLoadingException = throwable)
        }
    }

    fun refreshLoginState() {
        // Replaces the login collector, and distinctUntilChanged starts fresh, so the first state
        // the new collector receives restarts the video fetch.
        fetchLoginState()
    }

    fun setLoading(it: Boolean) {
        viewModelScope.launchSetState {
            copy(isLoadingMorePages = it)
        }
    }
}

/*
 * Builds the vitrine screen state from a session flow and a current-profile flow, both started in
 * init. Each distinct session emission sets isLoggedIn, calls a profile use case for that case and
 * then restarts the paged video fetch. fetchVideos cancels the previous video job before launching
 * a new one, so each session change leaves one active paging collection writing vitrineVideos.
 * State changes go through setState or collectAndUpdate on the inherited StateStore.
 */
package app.vitrine

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.auth.LoginStateUseCase
import app.auth2.SessionState
import app.channel.follow.FollowChannelUseCase
import app.list.ListMoreLinkUseCase
import logging.Logger
import app.statestore.StateStore
import app.usecase.CacheProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import profile.usecase.GetOwnProfileUseCase
import profile.usecase.GetProfileByUsernameUseCase
import profile.usecase.ObserveProfileUseCase

class VitrineViewModel(
  private val getPagedListUseCase: ListMoreLinkUseCase,
  private val getCurrentUserProfileUseCase: ObserveProfileUseCase,
  private val updateCurrentUserProfileUseCase: GetProfileByUsernameUseCase,
  private val deleteCurrentUserProfileUseCase: GetOwnProfileUseCase,
  private val getLoginStateUseCase: LoginStateUseCase,
  private val followChannelUseCase: FollowChannelUseCase,
  private val pagingConfigHandler: CacheProvider
) : StateStore<VitrineViewState>(VitrineViewState()) {
  /**
   * Holds the running video fetch so the next fetchVideos call can cancel it before starting over.
   */
  private var videosJob: Job? = null

  init {
    Logger.log("init()")
    fetchLoginState()
    fetchCurrentUser()
  }

  private fun fetchCurrentUser() {
    Logger.log("fetchCurrentUser()")
    viewModelScope.launch {
      collectAndUpdate(getCurrentUserProfileUseCase.execute(Unit)) { state, profile ->
        Logger.log("current user =  $profile")
        state.copy(currentUserProfile = profile)
      }
    }
  }

  private fun fetchLoginState() {
    Logger.log("fetchLoginState()")
    viewModelScope.launch {
      // distinctUntilChanged drops repeated equal session states, so an unchanged login does not
      // trigger another profile call or video reload.
      getLoginStateUseCase
        .execute(Unit)
        .distinctUntilChanged()
        .collect(LoginStateCollector())
    }
  }

  private fun fetchVideos() {
    Logger.log("fetchVideos()")
    // cachedIn keeps loaded pages while this fetch runs, so a new collector of this PagingData
    // reuses them instead of loading again from the first page.
    videosJob?.cancel()
    videosJob = viewModelScope.launch {
      // Each emitted PagingData replaces vitrineVideos in the state.
      collectAndUpdate(
        getPagedListUseCase
          .executeSuspend(
            pagingConfigHandler.getCache()
          ).cachedIn(
            this
          )
      ) { state, videos ->
        Logger.log("fetchVideos().collect=$videos")
        state.copy(vitrineVideos = videos)
      }
    }
  }

  private inner class LoginStateCollector : FlowCollector<SessionState> {
    override suspend fun emit(value: SessionState) {
      handleLoginState(value)
    }

    private suspend fun handleLoginState(loginState: SessionState) {
      Logger.log("login state =  $loginState")
      when (loginState) {
        is SessionState.LoggedIn -> {
          setState(::showLoginState)
          val username = loginState.user.username
          // A logged-in user without a username skips the profile lookup but still reloads videos.
          if (username == null) {
            fetchVideos()
            return
          }
          updateCurrentUserProfileUseCase(GetProfileByUsernameUseCase.Param(username))
          fetchVideos()
        }
        SessionState.LoggedOut -> {
          setState(::hideLoginState)
          deleteCurrentUserProfileUseCase(Unit)
          fetchVideos()
        }
      }
    }
  }

  /**
   * Passed to setState as a function reference, as is hideLoginState.
   */
  private fun showLoginState(state: VitrineViewState): VitrineViewState = state.copy(isLoggedIn = true)

  private fun hideLoginState(state: VitrineViewState): VitrineViewState = state.copy(isLoggedIn = false)
}

/*
 * Drives a channel screen's state: it builds channel details from navigation arguments, fetches
 * the channel profile, loads its playlists and toggles the follow after a login check. It extends
 * StateStore, so updates go through reduceIn or setState on one ChannelViewState, and the screen
 * reads that state through state. Construction starts three steps in order: it seeds the channel
 * details, which through the lazy channelInfo also seeds the follow status, then starts the
 * profile fetch and the playlist load. A successful fetch triggers mapping the profile into
 * ChannelInfoArgs. A follow click starts a login-state collector that requests login, refetches
 * after a login change, or toggles the follow through the profile's follow link.
 */
package app.channel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.LoginStateUseCase
import app.channel.follow.FollowChannelUseCase
import app.channel.models.ChannelInfoArgs
import app.statestore.StateStore
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.android.auth.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import event.Event
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import mapper.Mapper
import profile.usecase.RefreshProfileUseCase
import result.Failure
import result.Success

class ChannelViewModel(
    private val getProfileUseCase: RefreshProfileUseCase,
    private val followChannelUseCase: FollowChannelUseCase,
    private val getLoginStateUseCase: LoginStateUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val channelInfoArgsMapper: Mapper<Profile, ChannelInfoArgs>,
    private val channelPresenter: ChannelPlaylistsRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : StateStore<ChannelViewState>(ChannelViewState()) {

    /**
     * Eagerly starts collecting in viewModelScope right away, so state holds ChannelViewState()
     * until the store's flow emits and tracks it after that.
     */
    val state: StateFlow<ChannelViewState> = stateFlow.stateIn(viewModelScope, SharingStarted.Eagerly, ChannelViewState())
    /**
     * The navigation arguments are read only once. Kotlin's default lazy is synchronized, so reads
     * from the main dispatcher and from ioDispatcher share one computation, and the
     * setFollowStatus side effect in createInitialState runs once.
     */
    private val channelInfoLazy by lazy { createInitialState() }
    private val channelInfo: ChannelDetailsArgs get() = channelInfoLazy

    /**
     * This snapshot of the JWT check is taken at construction, and observeSessionChanges compares
     * against it to detect a login change. It is separate from the state's isLoggedIn flag that
     * onFollowClicked checks.
     */
    private var isLoggedIn: Boolean = User.hasJwtToken()

    /**
     * Holds the login-state collector so the next follow click can cancel it.
     */
    private var sessionJob: Job? = null

    init {
        loadInitialState()
        // fetchChannel and observeNotifyStatus each launch their own coroutine, so neither waits
        // for the other and their results can land in either order.
        fetchChannel()
        observeNotifyStatus()
    }

    private fun createInitialState(): ChannelDetailsArgs {
        // Missing navigation arguments become empty strings. Status values arrive as strings, and
        // a non-numeric one reaches fromOrdinal as null.
        val channelUsername = savedStateHandle.get<String>("channel_username") ?: ""
        val channelName = savedStateHandle.get<String>("channel_name") ?: ""
        val channelAvatar = savedStateHandle.get<String>("channel_avatar") ?: ""
        val followLink = savedStateHandle.get<String>("follow_link") ?: ""
        val followStatusInt = savedStateHandle.get<String>("follow_status")?.toIntOrNull()
        val followStatus = Channel.Follow.Status.fromOrdinal(followStatusInt)
        val toggleNotifyLink = savedStateHandle.get<String>("notify_link") ?: ""
        val notifyStatusInt = savedStateHandle.get<String>("notify_status")?.toIntOrNull()
        val notifyStatus = Channel.Follow.Notify.NotifyStatus.fromOrdinal(notifyStatusInt)

        // Seeds the profile's follow status from the navigation argument before any fetch; a
        // fetched profile later replaces the whole profile through applyProfile.
        setFollowStatus(followStatus)
        return ChannelDetailsArgs(
            channelUsername = channelUsername,
            channelName = channelName,
            channelAvatar = channelAvatar,
            followLink = followLink,
            followStatus = followStatus,
            toggleNotifyLink = toggleNotifyLink,
            notifyStatus = notifyStatus
        )
    }

    private fun setFollowStatus(status: Channel.Follow.Status) {
        viewModelScope.reduceIn { it.applyFollowStatus(status) }
    }

    // Asks for login when needed, refetches the channel after a login change, otherwise toggles the follow.
    private fun observeSessionChanges() {
        sessionJob = viewModelScope.launch {
            getLoginStateUseCase.execute(Unit)
                .collect { loginState ->
                    if (loginState.isLoggedIn().not()) {
                        requestLogin()
                        return@collect
                    }
                    // For example, with no JWT at construction the field is false. The first
                    // emission is logged out, so login is requested. After login, an emission
                    // arrives with true, which differs from the field, so the field becomes true
                    // and the channel is refetched instead of toggled. The collector stays active
                    // until the next click cancels it.
                    if (isLoggedIn != loginState.isLoggedIn()) {
                        isLoggedIn = loginState.isLoggedIn()
                        fetchChannel()
                        return@collect
                    }

                    loadFollowStatusOf()
                }
        }
    }

    private fun fetchChannel() {
        Logger.d("fetchChannel()")
        viewModelScope.reduceIn { it.setLoading() }
        viewModelScope.launch {
            // The username may be the empty string when the navigation argument was missing, and
            // it is passed to the use case as it is.
            when (val result =
                withContext(ioDispatcher) {
                    getProfileUseCase(
                        RefreshProfileUseCase.Param(channelInfo.channelUsername)
                    )
                }
            ) {
                is Success -> {
                    setState { applyProfile(result.data) }
                    // This runs only after the setState for the profile has returned, so the
                    // mapper reads the new profile from currentValue.
                    loadChannelInfoArgs()
                }

                is Failure -> {
                    Logger.error(result.error, "failed while fetchChannel")
                    // The previous profile is kept. onRetry clears this error and calls
                    // fetchChannel again.
                    setState { applyError(result.error) }
                }
            }
        }
    }

    private suspend fun updateFollowState(follow: Channel.Follow) {
        // The first step replaces the profile's follow. The second then rebuilds the profile from
        // that follow's status. Both clear the in-progress flag.
        setState { applyProfileFollow(follow) }
        setState { applyFollowState(follow) }
    }

    private suspend fun onFollowFailed(e: Throwable) {
        setState { applyFollowError(e) }
    }

    private fun ChannelViewState.applyProfileFollow(follow: Channel.Follow): ChannelViewState {
        return copy(profile = profile.copy(follow = follow), isTogglingSubscriptionInProgress = false)
    }

    private fun ChannelViewState.applyFollowState(follow: Channel.Follow): ChannelViewState {
        return copy(profile = updateFollowStatus(follow.status), isTogglingSubscriptionInProgress = false)
    }

    private fun ChannelViewState.applyFollowError(e: Throwable): ChannelViewState {
        // Leaves the follow status as it was, clears the in-progress flag and hands the error to
        // the screen wrapped in an Event.
        return copy(
            profile = updateFollowStatus(profile.follow.status),
            isTogglingSubscriptionInProgress = false,
            followExceptionEvent = Event(e)
        )
    }

    private fun ChannelViewState.applyProfile(profile: Profile): ChannelViewState {
        return copy(isLoading = false, channelLoadingError = null, profile = profile)
    }

    private fun ChannelViewState.setLoading(): ChannelViewState {
        return copy(isLoading = true)
    }

    private fun ChannelViewState.applyError(e: Throwable): ChannelViewState {
        return copy(isLoading = false, channelLoadingError = e)
    }

    private fun ChannelViewState.clearError(): ChannelViewState {
        return copy(channelLoadingError = null)
    }

    private fun ChannelViewState.markTogglingInProgress(): ChannelViewState {
        return copy(isTogglingSubscriptionInProgress = true)
    }

    private fun ChannelViewState.markLoginRequired(): ChannelViewState {
        // A fresh Any() is used on each call, so each login request produces a new Event object.
        return copy(showLogin = Event(Any()))
    }

    private fun ChannelViewState.applyChannelInfo(args: ChannelDetailsArgs): ChannelViewState {
        return copy(channelDetails = args)
    }

    private fun ChannelViewState.applyChannelInfoArgs(args: ChannelInfoArgs): ChannelViewState {
        return copy(channelInfoArgs = args)
    }

    private fun ChannelViewState.applyFollowStatus(status: Channel.Follow.Status): ChannelViewState {
        return copy(profile = updateFollowStatus(status))
    }

    private suspend fun requestLogin() {
        setState { markLoginRequired() }
    }

    // Toggles the follow state through the profile's follow link.
    private suspend fun loadFollowStatusOf() {
        val followLink = currentValue.profile.follow.link
        // With an empty link nothing is toggled and the in-progress flag is never set, for example
        // while the profile in state has no follow link.
        if (followLink.isEmpty()) {
            return
        }
        setState { markTogglingInProgress() }
        // This runs on the collector's coroutine without switching to ioDispatcher, unlike the
        // profile fetch.
        when (val result = followChannelUseCase(FollowChannelUseCase.Param(followLink))) {
            is Success -> updateFollowState(result.data)
            is Failure -> onFollowFailed(result.error)
        }
    }

    private fun observeNotifyStatus() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                // The playlists are keyed by the username from the navigation args, not
                // by the fetched profile.
                channelPresenter.loadPlaylists(channelInfo.channelUsername, ::setState)
            }
        }
    }

    private fun loadChannelInfoArgs() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                // Runs on ioDispatcher and maps whatever profile is in state at that moment.
                val channelInfoArgs = channelInfoArgsMapper.map(currentValue.profile)
                setState { applyChannelInfoArgs(channelInfoArgs) }
            }
        }
    }

    private fun loadInitialState() {
        viewModelScope.reduceIn { it.applyChannelInfo(channelInfo) }
    }

    fun onFollowClicked() {
        if (currentValue.isLoggedIn) {
            return
        }
        // Only one collector runs on viewModelScope at a time: each click replaces the previous
        // one, and the new collector's first emission handles this click.
        sessionJob?.cancel()
        observeSessionChanges()
    }

    fun onRetry() {
        // The error is cleared first, and fetchChannel then sets the loading flag before fetching
        // again.
        viewModelScope.reduceIn { it.clearError() }
        fetchChannel()
    }

    companion object
}

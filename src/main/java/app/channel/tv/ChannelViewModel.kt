/*
 * Loads a channel's profile and playlists for the username in the navigation route and exposes
 * both through one Resource of ChannelUiState. Observing the login state starts the chain: each
 * distinct session value records whether the user is logged in and calls loadProfile, which then
 * calls loadPlaylists. Every update merges into the current state through orEmpty, so profile
 * fields and playlist rows are added to each other's data rather than replacing it. A follow click
 * either sends a one-time login event or runs the follow use case, with the button set to Loading
 * for the length of the request.
 */
package app.channel.tv

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.auth.LoginStateUseCase
import app.auth2.SessionState
import app.channel.follow.FollowChannelUseCase
import app.channel.model.AuthState
import app.channel.model.ChannelDestination
import app.channel.model.ChannelUiState
import app.ui.error.ErrorMessage
import app.ui.state.LoadState
import result.Failure
import result.Success
import app.video.Resource
import app.video.VideoRow
import app.ui.toVideoList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import veldavan.PlaylistLoader
import com.talbevio.android.aparat.domain.models.Channel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel as Channel2
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.usecase.RefreshProfileUseCase

@HiltViewModel
class ChannelViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getProfile: RefreshProfileUseCase,
    private val followChannel: FollowChannelUseCase,
    private val getLoginState: LoginStateUseCase,
    private val getChannelPlaylists: PlaylistLoader,
) : ViewModel() {
    /**
     * The username from these route arguments is the key for both the profile and playlist
     * requests.
     */
    private val channelArgs = savedStateHandle.toRoute<ChannelDestination>()

    private val stateFlow = MutableStateFlow<Resource<ChannelUiState>>(Resource.Loading())
    val state = stateFlow.asStateFlow()

    /**
     * Events are sent through a channel, not kept in state, so a login prompt is consumed once
     * instead of being held as a value.
     */
    private val events = Channel2<AuthState>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Only the login collector writes this flag, and onFollowClick reads it to decide whether to
     * prompt a login.
     */
    private var loggedIn = false

    init {
        stateFlow.value = Resource.Loading()
        observeLoginState()
    }

    /**
     * Loading and Error resources may carry no data, so this gives a default state to copy into,
     * and every update still yields a full ChannelUiState.
     */
    private fun orEmpty(uiState: ChannelUiState?) = uiState ?: ChannelUiState()

    private fun loadProfile() {
        viewModelScope.launch {
            val result = getProfile(
                RefreshProfileUseCase.Param(channelArgs.username),
            )
            // If the profile request fails, the state is left as it is and only a playlist failure
            // below turns it into Error.
            if (result is Success) {
                val profile = result.data
                stateFlow.update { resource ->
                    Resource.Success(
                        orEmpty(resource.data).copy(
                            photo = profile.avatarMedium,
                            cover = profile.cover,
                            name = profile.name,
                            isFollowed = profile.follow.status == Channel.Follow.Status.FOLLOW,
                            followLink = profile.follow.link,
                        ),
                    )
                }
            }
            // Playlists are loaded whether or not the profile request succeeded
            loadPlaylists()
        }
    }

    private fun loadPlaylists() {
        viewModelScope.launch {
            val result = getChannelPlaylists.getPlaylists(channelArgs.username)
            if (result is Success) {
                // Each playlist container becomes one row, keeping its id, title text and show-all
                // link.
                val rows = result.data.containers
                    .map { container ->
                        VideoRow(
                            rowId = container.id,
                            title = container.title.text,
                            moreLink = container.moreLink.showAll,
                            videos = toVideoList(container.videos),
                        )
                    }
                    .toImmutableList()

                // Rows are merged into existing data, so profile fields written earlier are kept.
                // For example, if the profile failed and the playlists succeeded, the result is
                // Success holding default profile fields and the rows.
                stateFlow.update { state ->
                    Resource.Success(
                        orEmpty(state.data).copy(
                            isVideosLoading = false,
                            rows = rows,
                        ),
                    )
                }
            }
            if (result is Failure) {
                // Error replaces the whole state, including any profile data already loaded, so
                // the screen switches to the error panel.
                stateFlow.value = Resource.Error(ErrorMessage(result.error))
            }
        }
    }

    private fun observeLoginState() {
        viewModelScope.launch {
            // distinctUntilChanged reloads only when the session value changes. The first value
            // still triggers a load, which is what performs the initial fetch.
            getLoginState.execute(Unit)
                .distinctUntilChanged()
                .collect { session ->
                    loggedIn = session is SessionState.LoggedIn
                    loadProfile()
                }
        }
    }

    /**
     * This update runs synchronously before the request starts, so the button shows Loading
     * immediately.
     */
    private fun followChannel(url: String) {
        // The button shows Loading before the request starts; the result, success or failure,
        // sets it back to Normal.
        stateFlow.update { resource ->
            Resource.Success(
                orEmpty(resource.data).copy(
                    buttonState = LoadState.Loading,
                ),
            )
        }

        viewModelScope.launch {
            val result = followChannel(FollowChannelUseCase.Param(url))
            if (result is Success) {
                val follow = result.data
                stateFlow.update { resource ->
                    Resource.Success(
                        orEmpty(resource.data).copy(
                            followLink = follow.link,
                            isFollowed = follow.status == Channel.Follow.Status.FOLLOW,
                            buttonState = LoadState.Normal,
                        ),
                    )
                }
            }
            // A failure leaves the link and followed status unchanged and only restores the
            // button.
            if (result is Failure) {
                stateFlow.update { resource ->
                    Resource.Success(
                        orEmpty(resource.data).copy(
                            buttonState = LoadState.Normal,
                        ),
                    )
                }
            }
        }
    }

    fun onFollowClick() {
        // The link comes from the loaded profile or a follow response. Before either arrives, it
        // is the default state's value.
        val link = orEmpty(stateFlow.value.data).followLink
        // Logged-out users, and channels without a follow link, get a login event instead of a
        // request.
        if (!loggedIn || link.isEmpty()) {
            events.trySend(AuthState.Login)
            return
        }

        followChannel(link)
    }

    /**
     * Retry reruns the profile and then the playlist load. It does not restart the login
     * observation.
     */
    fun onRetry() {
        loadProfile()
    }
}

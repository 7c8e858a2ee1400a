/*
 * Renders the TV detail screen from VideoViewModel state, showing a loading indicator, an error
 * view, or DetailContent with player and detail data. Alongside the state, it handles one-off
 * player events from the view model's event flow: a finished video is handed to UpcomingViewModel
 * before the caller navigates on, a relaunch reopens a video through onVideoClick, and a prepare
 * event stops the player that DetailContent passed back.
 */
package detail.tv

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import ads.player.AdPlayer
import app.designsystem.tv.Loading
import app.player.detail.LoadState
import app.player.detail.PlayerError
import app.player.detail.PlayerEvent
import app.ui.ErrorContent
import app.ui.resource.onError
import app.ui.resource.onLoading
import app.ui.resource.onSuccess
import app.video.Video
import upcoming.UpcomingViewModel
import app.events.ObserveAsEvents

@Composable
fun DetailScreen(
    onBackPress: () -> Unit,
    onVideoFinish: () -> Unit,
    onChannelClick: (String) -> Unit,
    onVideoClick: (Video) -> Unit,
    viewModel: VideoViewModel = hiltViewModel(),
    upcomingViewModel: UpcomingViewModel = hiltViewModel(),
) {
    // Each new state the view model emits recomposes the screen and reselects which branch below
    // is drawn.
    val state by viewModel.state.collectAsState()
    // Held across recompositions so the Prepare event can stop it; null until DetailContent
    // hands one over through onPlayerCreate.
    var player by remember { mutableStateOf<AdPlayer?>(null) }
    val events = viewModel.eventFlow
    ObserveAsEvents(events) {
        when (it) {
            is PlayerEvent.OnFinish -> {
                // The upcoming view model gets the finished video and its list before
                // onVideoFinish runs, so it already holds them when the caller reacts.
                upcomingViewModel.updateVideo(it.video, it.videos)
                onVideoFinish()
            }

            is PlayerEvent.Relaunch -> onVideoClick(it.params)

            PlayerEvent.Prepare -> {
                // Does nothing until DetailContent has created a player and handed it over through
                // onPlayerCreate.
                player?.stop()
            }
        }
    }
    // Errors arrive two ways: a failed resource, and a loaded resource whose loadingState is
    // LoadState.Error. Ready content shows the detail panel according to its loading flag.
    state
        .onLoading { Loading() }
        .onError { error ->
            Error(error = error as PlayerError, onRetry = viewModel::reload)
        }.onSuccess { data ->
            when (val loadState = data.loadingState) {
                is LoadState.Error -> Error(error = loadState.error, onRetry = viewModel::reload)
                is LoadState.Ready ->
                    DetailContent(
                        detailState = data.content,
                        playerUiState = data.playerState,
                        onReady = viewModel::dismissError,
                        onNext = viewModel::onNext,
                        onBackPress = onBackPress,
                        // PlayerUiState.isPlaying switches the player to a phone's touch input and
                        // rotation; the TV player keeps its D-pad keys while it plays.
                        onPlayingChange = {},
                        onVideoClick = onVideoClick,
                        onPlayerCreate = { player = it },
                        onLike = viewModel::onUrlChanged,
                        onChannelClick = onChannelClick,
                        onError = viewModel::onPlayerError,
                        onWatchTimeEvents = viewModel::sendWatchTimeEvent,
                        showDetail = loadState.loading,
                    )
            }
        }
}

/**
 * Both error paths retry through reload.
 */
@Composable
private fun Error(
    error: PlayerError,
    onRetry: () -> Unit,
) {
    // The message shown is the PlayerError's error text, and tapping retry calls the given
    // callback directly.
    ErrorContent(
        title = "",
        message = error.error,
        onRetry = onRetry,
    )
}

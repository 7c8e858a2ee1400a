package detail.tv

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import ads.player.AdPlayer
import app.designsystem.tv.ErrorScreen
import app.designsystem.tv.Loading
import app.player.detail.LoadState
import app.player.detail.PlayerError
import app.player.detail.PlayerEvent
import upcoming.UpcomingViewModel
import util.ObserveEvents
import util.onFailure
import util.onLoading
import util.onSuccess

@Composable
fun DetailScreen(
    onBackPress: () -> Unit,
    onVideoFinish: () -> Unit,
    onChannelClick: (String) -> Unit,
    onVideoClick: (String) -> Unit,
    viewModel: VideoViewModel = hiltViewModel(),
    upcomingViewModel: UpcomingViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // Held across recompositions so the Prepare event can stop it; null until DetailTvComponent
    // hands one over through setPlayer.
    var player by remember { mutableStateOf<AdPlayer?>(null) }
    val events = viewModel.getEventFlow()
    events.ObserveEvents {
        when (it) {
            is PlayerEvent.OnFinish -> {
                // Upcoming data is updated before onVideoFinish runs, so it already holds the
                // finished video and its list.
                upcomingViewModel.updateVideo(it.video, it.videos)
                onVideoFinish()
            }

            PlayerEvent.Prepare -> {
                // Safe call makes this a no-op when no player has been set yet.
                player?.stop()
            }
        }
    }
    // A successful load can still carry LoadState.Error, which shows the same error screen and
    // retry as a failed load.
    state
        .onLoading { Loading() }
        .onFailure { error ->
            Error(error = error, onRetry = viewModel::onRefresh)
        }.onSuccess { data ->
            when (val loadState = data.loadState) {
                is LoadState.Error -> Error(error = loadState.error, onRetry = viewModel::onRefresh)
                is LoadState.Ready ->
                    DetailTvComponent(
                        detail = data.detail,
                        playerState = data.player,
                        onReady = viewModel::onReady,
                        onNext = viewModel::onNext,
                        onExit = onBackPress,
                        onPlayStateChange = viewModel::updatePlayState,
                        onVideoClick = onVideoClick,
                        setPlayer = { player = it },
                        onLikeChange = viewModel::onLike,
                        onChannelClick = onChannelClick,
                        onPlayerError = viewModel::onError,
                        onWatchTimeSend = viewModel::onWatchTimeEvents,
                        loading = loadState.loading,
                    )
            }
        }
}

/**
 * Both error paths retry through onRefresh.
 */
@Composable
private fun Error(
    error: PlayerError,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ErrorScreen(
        modifier = modifier,
        headline = "",
        subText = error.error,
        onRetry = onRetry,
    )
}

/*
 * Shows the up-next screen from the view model's state. It starts the view model's countdown once,
 * turns VideoClicked events into onVideoClick calls, and sends back presses to onBack.
 */
package upcoming

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.events.ObserveAsEvents
import app.video.Video

@Composable
fun UpcomingScreen(onBack: () -> Unit, onVideoClick: (Video) -> Unit, viewModel: UpcomingViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Auto-play after the countdown arrives here as a one-shot event, not as state.
    ObserveAsEvents(viewModel.events) {
        when (it) {
            is UpcomingEvent.VideoClicked -> onVideoClick(it.video)
        }
    }

    BackHandler { onBack() }

    // Keyed on Unit, so it runs once each time the screen enters composition; a rerun restarts the
    // count at 10.
    LaunchedEffect(Unit) {
        viewModel.startCountdown()
    }

    UpcomingContent(
        nextVideo = state.header,
        currentVideo = state.video,
        remainingSeconds = state.remainingSeconds,
        isCountdownActive = state.showCountDown,
        onStopCountdown = viewModel::stopCountdown,
        videos = state.nextVideos,
        onVideoClick = onVideoClick
    )
}

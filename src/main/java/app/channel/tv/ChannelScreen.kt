package app.channel.tv

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talbevio.aparat.tv.R
import app.channel.model.AuthState
import app.designsystem.tv.TvTopBar
import app.ui.compose.ObserveAsEvents
import app.ui.compose.OnError
import app.ui.compose.OnLoading
import app.ui.compose.OnSuccess

@Composable
fun ChannelScreen(
    onLoginClick: () -> Unit,
    onVideoClick: (String) -> Unit,
    viewModel: ChannelViewModel = viewModel(),
) {
    val state by viewModel.state.collectAsState()
    // Each event is consumed once from the view model's channel and is not replayed, so a Login
    // event triggers onLoginClick a single time.
    ObserveAsEvents(viewModel.eventFlow) { event ->
        when (event) {
            is AuthState.Login -> onLoginClick()
        }
    }

    // Exactly one of the three branches renders, depending on whether the resource is Loading,
    // Error or Success.
    state
        .OnLoading { CircularProgressIndicator() }
        .OnError {
            // An empty name and the load-error message are shown, and retry reloads the profile
            // and then the playlists.
            TvTopBar(
                name = "",
                message = stringResource(R.string.channel_load_error),
                onRetry = viewModel::onRetry,
            )
        }
        .OnSuccess { uiState ->
            channelContent(
                uiState = uiState,
                onFollowClick = viewModel::onFollowClick,
                onVideoClick = onVideoClick,
            )
        }
}

/*
 * Renders a channel page from the view model's loading, error or success state, showing a spinner,
 * an error panel with retry, or the channel content. Login events from the view model's event flow
 * call onLoginClick. Follow and retry actions are passed back to the view model as method
 * references.
 */
package app.channel.tv

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.talbevio.aparat.tv.R
import app.channel.model.AuthState
import app.events.ObserveAsEvents
import app.ui.ErrorContent
import app.ui.resource.onError
import app.ui.resource.onLoading
import app.ui.resource.onSuccess
import app.video.Video

@Composable
fun ChannelScreen(
    onLoginClick: () -> Unit,
    onVideoClick: (Video) -> Unit,
    viewModel: ChannelViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // Events come from a channel-backed flow, so each login request reaches one collector once and
    // is not replayed the way the state value is on recomposition.
    ObserveAsEvents(viewModel.eventFlow) { event ->
        when (event) {
            is AuthState.Login -> onLoginClick()
        }
    }

    state
        .onLoading { CircularProgressIndicator() }
        .onError {
            ErrorContent(
                title = "",
                message = stringResource(R.string.channel_load_error),
                onRetry = viewModel::onRetry,
            )
        }
        .onSuccess { uiState ->
            ChannelContent(
                state = uiState,
                onFollow = viewModel::onFollowClick,
                onVideoClick = onVideoClick,
            )
        }
}

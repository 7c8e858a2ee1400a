/*
 * Chooses what the home screen shows from the refresh load state of the view model's paged rows.
 * It shows a full-size loading indicator, an error message with a retry action, or the row list.
 */
package app.home.tv

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.designsystem.tv.Loading
import app.ui.ErrorContent
import app.video.Video
import com.talbevio.aparat.tv.R

@Composable
fun HomeScreen(onClick : (Video, Long) -> Unit, viewModel: HomeViewModel = hiltViewModel()) {
    val state = viewModel.pagedState.collectAsLazyPagingItems()
    // Only the refresh state is checked, so errors or loading while appending later pages do not
    // replace a list already shown.
    when (state.loadState.refresh) {
        LoadState.Loading -> {
            Loading(Modifier.fillMaxSize())
        }
        is LoadState.Error -> {
            ErrorContent(title = "", message = stringResource(R.string.home_error_message)) {
                // Retrying reruns the failed load through the paging items.
                state.retry()
            }
        }
        is LoadState.NotLoading -> {
            HomeContent(state = state, onClick = onClick)
        }
    }
}

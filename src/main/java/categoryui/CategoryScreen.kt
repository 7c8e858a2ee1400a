/*
 * Shows a category screen from the view model's tab state and paged videos. While loading it shows
 * a spinner. On error it shows an error panel whose retry reloads the tabs. On success it shows
 * the tab content, wired to the view model's select, slug-retry and next-tab callbacks.
 */
package categoryui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.talbevio.aparat.tv.R
import app.ui.ErrorContent
import app.ui.resource.onError
import app.ui.resource.onLoading
import app.ui.resource.onSuccess
import app.video.Video

@Composable
fun CategoryScreen(
    onClick:(Video) -> Unit,
    viewModel: CategoryViewModel = hiltViewModel()
) {
    // Collected before branching on the tab state, so the paging collection stays in place across
    // state changes instead of being dropped and restarted.
    val videosState = viewModel.videos.collectAsLazyPagingItems()
    val tabsState = viewModel.state.collectAsState()
    tabsState.value
        .onLoading { CircularProgressIndicator() }
        .onError {
            ErrorContent(
                title = "",
                message = stringResource(R.string.category_load_error),
                onRetry = viewModel::onRetry
            )
        }
        .onSuccess {
            CategoryContent(
                categoryState = it,
                videos = videosState,
                onClick = onClick,
                onSelect = viewModel::onSelect,
                onRetryClick = viewModel::onRetrySlug,
                onNextCategoryClick = viewModel::onNextSlug
            )
        }
}

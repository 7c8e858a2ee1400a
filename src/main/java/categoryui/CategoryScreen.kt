package categoryui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.talbevio.aparat.tv.R
import app.ui.components.ErrorView
import app.ui.resource.onError
import app.ui.resource.onLoading
import app.ui.resource.onSuccess

@Composable
fun CategoryScreen(
    onClick:(String) -> Unit,
    viewModel: CategoryViewModel = hiltViewModel()
) {
    // Both flows are collected on every composition, whichever state branch below is shown, so
    // paging items exist before the tabs succeed.
    val videosState = viewModel.videos.collectAsLazyPagingItems()
    val tabsState = viewModel.state.collectAsState()
    tabsState.value
        .onLoading { CircularProgressIndicator() }
        .onError {
            // A failed tab load offers a retry of the whole tab list, not of the selected tab's
            // videos.
            ErrorView(
                title = "",
                description = stringResource(R.string.category_load_error),
                onRetry = viewModel::onRetry
            )
        }
        .onSuccess {
            categoryContent(
                tabs = it,
                videos = videosState,
                onClick = onClick,
                onSelect = viewModel::onSelect,
                onRetrySlug = viewModel::onRetrySlug,
                onNextSlug = viewModel::onNextSlug
            )
        }
}

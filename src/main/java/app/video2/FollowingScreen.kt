package app.video2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.designsystem.tv.ErrorContent
import app.designsystem.tv.LoadingIndicator
import app.ui.EmptyContent
import com.talbevio.aparat.tv.R

@Composable
fun FollowingScreen(
    onClick: ExceptionHandler,
    onBackToHomeClick:()->Unit,
    onShowMoreClick: ExceptionHandler,
    viewModel: FollowingViewModel = hiltViewModel()
) {
    val videos = viewModel.uiState.collectAsLazyPagingItems()

    // Only the refresh state picks the screen, so loading or errors while appending later pages
    // keep the list on screen.
    when (videos.loadState.refresh) {
        LoadState.Loading -> {
            LoadingIndicator()
        }
        is LoadState.Error -> {
            ErrorContent(
                errorMessage = "",
                retryText = stringResource(R.string.retry),
                onRetryClick = videos::retry,
            )
        }
        is LoadState.NotLoading -> {
            // A finished refresh with zero items means nothing came back, so the empty view is
            // shown instead of a blank list.
            if (videos.itemCount == 0){
                EmptyContent(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth() , onBackToHomeClick)
            }else{
                FollowingContent(
                    onClick = onClick,
                    state = videos,
                    onShowMoreClick=onShowMoreClick
                )
            }
    }
    }

}

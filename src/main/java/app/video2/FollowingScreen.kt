/*
 * Chooses what the following screen shows from the refresh state of the paged rows held by
 * FollowingViewModel. A refresh in progress shows a loader, and a failed refresh shows an error
 * view with retry. Once loading has finished, the screen shows the empty view, a loader or the row
 * list, depending on the item count and the append state.
 */
package app.video2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.designsystem.tv.Loading
import app.ui.EmptyContent
import app.ui.ErrorContent
import app.video.Video
import app.videos.VideosListDestination

@Composable
fun FollowingScreen(
    onClick: (Video) -> Unit,
    onBackToHomeClick:()->Unit,
    onShowMoreClick: (VideosListDestination) -> Unit,
    viewModel: FollowingViewModel = hiltViewModel()
) {
    val videos = viewModel.uiState.collectAsLazyPagingItems()

    when (videos.loadState.refresh) {
        LoadState.Loading -> {
            Loading()
        }
        is LoadState.Error -> {
            ErrorContent(
                title = "",
                message = "",
                onRetry = videos::retry,
            )
        }
        is LoadState.NotLoading -> {
            // A finished refresh with zero items and no further pages, or a failed next page, means
            // nothing came back, so the empty view is shown instead of a blank list.
            if (videos.itemCount == 0 && (videos.loadState.append.endOfPaginationReached || videos.loadState.append is LoadState.Error)){
                EmptyContent(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth() , onBackToHomeClick)
            }else if (videos.itemCount == 0){
                Loading()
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

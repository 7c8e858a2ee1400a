package app.videolist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.tv.material3.Text
import app.designsystem.tv.Loading
import app.designsystem.tv.TvVideosContent
import app.ui.ErrorContent
import app.ui.theme.AppTheme
import app.video.Video
import com.talbevio.aparat.tv.R

/**
 * A row's full list: its title over its videos, the next page asked for as the grid nears its end.
 */
@Composable
fun VideosListScreen(onClick: (Video) -> Unit, viewModel: VideoListViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val videos = viewModel.videos.collectAsLazyPagingItems()
    Column(modifier = Modifier.fillMaxSize().padding(top = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = state.title,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.titleMedium,
        )
        when (videos.loadState.refresh) {
            LoadState.Loading -> Loading(Modifier.fillMaxSize())
            is LoadState.Error -> ErrorContent(title = "", message = stringResource(R.string.load_error), onRetry = videos::retry)
            is LoadState.NotLoading -> TvVideosContent(videos = videos, onVideoClick = onClick)
        }
    }
}

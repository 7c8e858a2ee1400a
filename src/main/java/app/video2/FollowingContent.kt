/*
 * Hands the paged video rows and both click callbacks straight to the TV VideoList, adding no
 * state or logic of its own.
 */
package app.video2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.designsystem.tv.VideoList
import app.video.Video
import app.video.VideoRow
import app.videos.VideosListDestination

@Composable
fun FollowingContent(
    modifier: Modifier = Modifier,
    onClick: (Video) -> Unit,
    state: LazyPagingItems<VideoRow>,
    onShowMoreClick: (VideosListDestination) -> Unit,
) {
    VideoList(
        modifier = modifier,
       onShowMoreClick = onShowMoreClick,
        onClick = onClick,
        rows = state,
    )
}

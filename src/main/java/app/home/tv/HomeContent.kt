/*
 * Passes the paged rows of video sources and the click callback straight to HomeVideoList, adding
 * no state or layout of its own.
 */
package app.home.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.video.Video
import app.video.source.VideoMediaSourceRow

@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    state : LazyPagingItems<VideoMediaSourceRow>,
    onClick : (Video, Long) -> Unit
) {
    HomeVideoList(
        modifier = modifier,
        rows = state,
        onClick = onClick
    )
}

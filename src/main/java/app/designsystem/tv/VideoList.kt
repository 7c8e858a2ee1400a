/*
 * Renders paged video rows in a vertical lazy list and remembers which row last had focus. Each
 * row reports focus through onVideoFocus, which stores its position in index, and the row at that
 * position carries focusRequesterExit. When focus enters the list, it first tries to restore the
 * saved child and otherwise goes to that row. Leaving the list saves the focused child. Clicks on
 * a video and on a row's show-more control go to the caller's callbacks.
 */
package app.designsystem.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.tv.input.tryRun
import app.video.Video
import app.video.VideoRow
import app.videos.VideosListDestination

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VideoList(
    modifier: Modifier = Modifier,
    onClick: (Video) -> Unit,
    source: String = "",
    rows: LazyPagingItems<VideoRow>,
    onShowMoreClick: (VideosListDestination) -> Unit,
    state: LazyListState = rememberLazyListState(),
) {
    // Enter sits on the list itself to save and restore its focused child, while Exit is attached
    // only to the row at index and marks the row to fall back to.
    val (focusRequesterEnter, focusRequesterExit) = remember { FocusRequester.createRefs() }
    // Saveable, so the remembered row position survives recreation; it starts at the first row.
    var index by rememberSaveable { mutableIntStateOf(0) }

    // Keyed on Unit, this runs once on first composition, and only when rows are already loaded;
    // an empty list at that moment is not retried later.
    LaunchedEffect(Unit) {
        if (rows.itemCount > 0) {
            focusRequesterExit.tryRun()
        }
    }

    PositionFocusedItemInLazyLayout(0.1f) {
        LazyColumn(
            // On entry the last focused row is restored, on exit it is saved.
            modifier = modifier.fillMaxWidth().focusRequester(focusRequesterEnter).focusProperties {
                // A successful restore has already moved focus, so the default move is cancelled;
                // otherwise focus is redirected to the row at index.
                enter = {
                    if (focusRequesterEnter.restoreFocusedChild()) FocusRequester.Cancel else focusRequesterExit
                }
                exit = {
                    focusRequesterEnter.saveFocusedChild()
                    FocusRequester.Default
                }
            },
            state = state,
            contentPadding = PaddingValues(top = 24.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // Rows not yet loaded come back null and render nothing, so no requester is attached
            // while the row at index is one of them.
            items(
                count = rows.itemCount,
                key = rows.itemKey { it.rowId + it.title },
                contentType = rows.itemContentType(),
            ) { position ->
                rows[position]?.let { row ->
                    VideoRowItem(
                        modifier = if (position == index) Modifier.focusRequester(focusRequesterExit) else Modifier,
                        row = row,
                        onVideoClick = onClick,
                        onVideoFocus = { index = position },
                        hasMore = row.hasMore,
                        onShowMoreClick = { onShowMoreClick(VideosListDestination(source, row.title, row.moreLink)) },
                    )
                }
            }
        }
    }
}

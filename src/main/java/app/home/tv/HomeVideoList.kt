/*
 * Shows a paged list of video rows as focusable cards for remote-control navigation, inside a
 * scaled container. A saveable selected index decides which card carries the end focus requester,
 * so focus can be sent back to the last focused card. Focus is aimed at that card once on first
 * composition, and card clicks go to the caller's callback.
 */
package app.home.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import app.ui.components.ScaledContainer
import app.video.Video
import app.video.source.VideoMediaSourceRow

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HomeVideoList(
    modifier: Modifier = Modifier,
    rows: LazyPagingItems<VideoMediaSourceRow>,
    listState: LazyListState = rememberLazyListState(),
    onClick: (Video, Long) -> Unit
) {
    // The start requester is attached to the list itself; the end requester is attached to the
    // selected card only.
    val (startRequester, endRequester) = remember { FocusRequester.createRefs() }

    // Survives recreation, so focus goes back to the same card index; it starts at the first card.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

    // Runs once; if no rows are loaded yet, no focus request is made, and it is not retried when
    // items arrive later.
    LaunchedEffect(Unit) {
        if (rows.itemCount > 0) {
            endRequester.tryRun()
        }
    }
    ScaledContainer(0.1f) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            modifier = modifier.fillMaxWidth().focusRequester(startRequester).focusProperties {
                    // Leaving is cancelled when no focused child could be saved; otherwise focus
                    // is sent to the selected card.
                    exit = {
                        if (!startRequester.saveFocusedChild()) {
                            FocusRequester.Cancel
                        } else {
                            endRequester
                        }
                    }
                    // Incoming focus is sent to the list's requester and the default target is
                    // cancelled.
                    enter = {
                        startRequester.requestFocus()
                        FocusRequester.Cancel
                    }
                }
        ) {
            items(
                count = rows.itemCount,
                key = rows.itemKey { video -> video.id + video.title },
                contentType = rows.itemContentType()
            ) { index ->
                val video = rows[index]
                // Indexes whose page is still loading return null and render nothing.
                if (video != null) {
                    // For example, focusing card 3 sets the index to 3, so after recomposition
                    // only card 3 holds the end requester.
                    val isFocused = index == selectedIndex.intValue

                    VideoCard(
                        modifier = Modifier.then(if (isFocused) Modifier.focusRequester(endRequester) else Modifier),
                        video = video,
                        selected = isFocused,
                        onClick = onClick,
                        onFocus = {
                            selectedIndex.intValue = index
                        }
                    )
                }
            }
        }
    }
}

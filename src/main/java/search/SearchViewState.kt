/*
 * Holds search screen state whose defaults describe an idle screen; signals are wrapped in Event,
 * and results hold PagingData.
 */
package search

import androidx.paging.PagingData
import event.Event

data class SearchViewState(
    val isSearching: Boolean = false,

    val voiceRecognitionResult: Event<String?> = Event(null),

    val isEmptyVideosState: Event<Boolean> = Event(false),

    val loadFailedException: Event<Throwable?> = Event(null),

    val query: String = "",

    val results: PagingData<Any> = PagingData.empty(),
)

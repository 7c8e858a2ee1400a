package showmore

import androidx.paging.PagingData
import event.Event

/**
 * The show-more screen: the rows of the link as they page in, and the last load failure once.
 */
data class State(
    val paginator: PagingData<Any> = PagingData.empty(),
    val error: Event<Throwable?> = Event(null),
)

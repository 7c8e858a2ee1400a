package flows

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.talbevio.android.aparat.domain.models.ListContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import mapper.ListRowMapper

/**
 * Each list of the pages as a row, mapped on [dispatcher].
 */
fun Flow<PagingData<ListContainer.DataContainer>>.mapOnDefaultDispatcher(
    mapper: ListRowMapper,
    dispatcher: CoroutineDispatcher,
): Flow<PagingData<Any>> = map { pagingData ->
    pagingData.map { withContext(dispatcher) { mapper.map(it) } }
}

/**
 * As [mapOnDefaultDispatcher], and tells [onEmpty] whether the loaded pages hold no row.
 */
fun Flow<PagingData<ListContainer.DataContainer>>.mapOnDefaultDispatcherTrackingEmpty(
    mapper: ListRowMapper,
    dispatcher: CoroutineDispatcher,
    onEmpty: (Boolean) -> Unit,
): Flow<PagingData<Any>> = mapOnDefaultDispatcher(mapper, dispatcher).map { pagingData ->
    // Both neighbours are null only where the fully loaded list is empty.
    pagingData.insertSeparators { before: Any?, after: Any? ->
        onEmpty(before == null && after == null)
        null
    }
}

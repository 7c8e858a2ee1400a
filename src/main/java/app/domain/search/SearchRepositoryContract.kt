package app.domain.search

import androidx.paging.PagingData
import com.talbevio.android.aparat.domain.models.ListContainer
import kotlinx.coroutines.flow.Flow

/**
 * The videos found for a query, page by page.
 */
interface SearchRepositoryContract {
    fun search(query: String): Flow<PagingData<ListContainer.DataContainer>>
}

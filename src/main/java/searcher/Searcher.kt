package searcher

import androidx.paging.PagingData
import com.talbevio.android.aparat.domain.models.ListContainer
import kotlinx.coroutines.flow.Flow

/**
 * Searches the videos: each query given to [searchQuery] comes out of [getQueryResults] with the
 * flow of its pages of results.
 */
interface Searcher {
    suspend fun searchQuery(query: String)

    fun getQueryResults(): Flow<Pair<String, Flow<PagingData<ListContainer.DataContainer>>>>
}

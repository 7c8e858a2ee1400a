package searching

import androidx.paging.PagingData
import app.search.SearchRepository
import app.usecase.FlowUseCase
import com.talbevio.android.aparat.domain.models.ListContainer
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The videos found for the query, from the search repository's pages.
 */
class SearchUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val searchRepository: SearchRepository,
) : FlowUseCase<SearchUseCase.Params, PagingData<ListContainer.DataContainer>>() {

    override fun getService(): CoroutineDispatcher = ioDispatcher

    override fun createFlow(params: Params): Flow<PagingData<ListContainer.DataContainer>> =
        searchRepository.search(params.query)

    operator fun invoke(params: Params): Flow<PagingData<ListContainer.DataContainer>> = execute(params)

    data class Params(val query: String)
}

/*
 * Loads a further list from a full URL through ListPagingSource.getMoreList. It emits untyped
 * paged items through the FlowUseCase base, using the injected IO dispatcher.
 */
package app.list

import androidx.paging.PagingData
import app.repository.ListPagingSource
import app.usecase.FlowUseCase
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class UrlUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val listRepository: ListPagingSource,
) : FlowUseCase<UrlUseCase.UrlParams, PagingData<Any>>() {

    /**
     * The url reaches the repository as is.
     */
    data class UrlParams(val url: String)

    override fun getService(): CoroutineDispatcher = ioDispatcher

    override fun createFlow(params: UrlParams): Flow<PagingData<Any>> {
        return listRepository.getMoreList(params.url)
    }


}

/*
 * Gives the same paged stream as ListMoreLinkUseCase, with the same parameter class and the same
 * repository call, but through the FlowUseCase base instead of the suspending one. The injector
 * supplies the IO dispatcher through the @IoDispatcher qualifier.
 */
package app.list

import androidx.paging.PagingData
import app.repository.ListPagingSource
import app.usecase.FlowUseCase
import com.talbevio.android.aparat.domain.models.ListContainer
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ListMorePagedUseCase @Inject internal constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val listRepository: ListPagingSource
) : FlowUseCase<ListMoreLinkUseCase.ListMoreLinkParams, PagingData<ListContainer.DataContainer>>() {
    override fun getService(): CoroutineDispatcher = ioDispatcher

    /**
     * Passes the tag id, link type and config through unchanged, so paging settings come only from
     * params.config.
     */
    override fun createFlow(params: ListMoreLinkUseCase.ListMoreLinkParams): Flow<PagingData<ListContainer.DataContainer>> {
        return listRepository.getListByMoreLink(
            params.tagId,
            params.moreLinkType, params.config
        )
    }
}

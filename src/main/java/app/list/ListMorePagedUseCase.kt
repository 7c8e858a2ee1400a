package app.list

import app.repository.ListPagingSource
import app.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Takes ListMoreLinkParams and makes the same repository call as ListMoreLinkUseCase, but derives
 * from FlowUseCase instead of SuspendingFlowUseCase.
 */
class ListMorePagedUseCase internal constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val listRepository: ListPagingSource
) : FlowUseCase<ListMoreLinkUseCase.ListMoreLinkParams, Any?>() {
    override fun dispatcher(): CoroutineDispatcher = ioDispatcher

    override fun createFlow(params: ListMoreLinkUseCase.ListMoreLinkParams): Flow<Any?> {
        return listRepository.getListByMoreLink(
            params.tagId,
            params.moreLinkType, params.config
        )
    }
}

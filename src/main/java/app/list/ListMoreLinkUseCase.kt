/*
 * Builds a paged list stream for a tag id and a more-link type by handing both, with a paging
 * config, to ListPagingSource.getListByMoreLink. The SuspendingFlowUseCase base class gets the
 * flow from createFlow. It gets its dispatcher from getService, which returns the injected IO
 * dispatcher.
 */
package app.list

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.repository.ListPagingSource
import app.usecase.SuspendingFlowUseCase
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListMoreLinkType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ListMoreLinkUseCase constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val listRepository: ListPagingSource
) : SuspendingFlowUseCase<ListMoreLinkUseCase.ListMoreLinkParams, PagingData<ListContainer.DataContainer>>() {

    data class ListMoreLinkParams(
        val tagId: String,
        val moreLinkType: ListMoreLinkType,
        val config: PagingConfig = PagingConfig(pageSize = 1, enablePlaceholders = false, initialLoadSize = 1)
    ) {
        /**
         * Prints the name Param rather than the class name.
         */
        override fun toString(): String {
            return "Param(tagId=$tagId, moreLinkType=$moreLinkType, config=$config)"
        }

        /**
         * Ready-made parameter sets that pair a tag id with a link type; each keeps the default
         * one-item config.
         */
        companion object {
            val mainListDefault =
                ListMoreLinkParams("1", ListMoreLinkType.MAIN_LIST)
            val mainListExtended =
                ListMoreLinkParams("28", ListMoreLinkType.MAIN_LIST)
            private val showAllDefault =
                ListMoreLinkParams("9", ListMoreLinkType.SHOW_ALL)
            private val showAllCompact =
                ListMoreLinkParams("5", ListMoreLinkType.SHOW_ALL)
        }
    }

    override fun getService(): CoroutineDispatcher = ioDispatcher

    override fun createFlow(params: ListMoreLinkParams): Flow<PagingData<ListContainer.DataContainer>> {
        return listRepository.getListByMoreLink(
            params.tagId,
            params.moreLinkType, params.config
        )
    }
}

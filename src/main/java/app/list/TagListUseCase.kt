/*
 * Returns whatever stream ListPagingSource.getListByTag gives for a tag id, typed only as Any?.
 * This base class takes its dispatcher from dispatcher() rather than getService().
 */
package app.list

import app.repository.ListPagingSource
import app.usecase.ChannelFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class TagListUseCase constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val listRepository: ListPagingSource,
) : ChannelFlowUseCase<TagListUseCase.Param, Any?>() {

    /**
     * Wraps the tag id string, which is passed unchanged to the repository.
     */
    data class Param(val tagId: String) {
        companion object {
            private val tagOne = Param("1")
            private val tagNine = Param("9")
            private val tagFive = Param("5")
            private val tagFortyThree = Param("43")
        }
    }

    override fun dispatcher(): CoroutineDispatcher = ioDispatcher

    override fun createFlow(params: Param): Flow<Any?> {
        return listRepository.getListByTag(params.tagId)
    }


}

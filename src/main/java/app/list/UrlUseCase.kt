package app.list

import app.repository.ListPagingSource
import app.usecase.ChannelFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class UrlUseCase constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val listRepository: ListPagingSource,
) : ChannelFlowUseCase<UrlUseCase.Param, Any?>() {

    data class Param(val url: String)

    override fun dispatcher(): CoroutineDispatcher = ioDispatcher

    /**
     * The url is passed on unchanged; any checking or parsing of it is left to the repository.
     */
    override fun createFlow(params: Param): Flow<Any?> {
        return listRepository.getListByUrl(params.url)
    }


}

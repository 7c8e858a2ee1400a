package app.usecase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class ChannelFlowUseCase : LocalServiceProvider {

    protected abstract fun buildFlow(params: Any?): Flow<Any?>

    private val channel = Channel<Any?>()

    /**
     * Work upstream of flowOn runs on getService()'s context; the collector keeps its own context.
     */
    fun execute(params: Any): Flow<Any?> {
        return buildFlow(params).flowOn(getService())
    }
}

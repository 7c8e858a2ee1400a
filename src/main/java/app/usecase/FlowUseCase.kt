package app.usecase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase : RemoteServiceProvider {

    protected abstract fun buildFlow(params: Any?): Flow<Any?>

    private val buffer = Channel<Any?>()

    /**
     * buildFlow's emissions run on getService()'s context; collectors keep their own context.
     */
    fun execute(params: Any): Flow<Any?> {
        return buildFlow(params).flowOn(getService())
    }
}

package app.usecase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<in P, out R> : RemoteServiceProvider {

    abstract fun createFlow(params: P): Flow<R>

    private val buffer = Channel<Any?>()

    /**
     * createFlow's emissions run on getService()'s context; collectors keep their own context.
     */
    fun execute(params: P): Flow<R> {
        return createFlow(params).flowOn(getService())
    }
}

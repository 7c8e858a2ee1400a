/*
 * execute wraps the subclass's flow in flowOn(getService()), so its upstream runs on that context
 * while collection stays on the collector's.
 */
package app.usecase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class ChannelFlowUseCase<P, R> : LocalServiceProvider {

    protected abstract fun buildFlow(params: P): Flow<R>

    private val channel = Channel<Any?>()

    fun execute(params: P): Flow<R> {
        return buildFlow(params).flowOn(getService())
    }
}

/*
 * executeSuspend calls createFlow inside withContext(getService()), so building the flow runs on
 * that context too, and flowOn moves its emissions there as well.
 */
package app.usecase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

abstract class SuspendingFlowUseCase<in P, out R> : RemoteServiceProvider {

    abstract fun createFlow(params: P): Flow<R>

    private val buffer = Channel<Any?>()

    suspend fun executeSuspend(params: P): Flow<R> {
        return withContext(getService()) {
            createFlow(params).flowOn(getService())
        }
    }

}

package app.usecase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

abstract class SuspendingFlowUseCase : RemoteServiceProvider {

    protected abstract fun buildFlow(params: Any?): Flow<Any?>

    private val buffer = Channel<Any?>()

    /**
     * withContext only covers building the flow; its emissions still switch to getService()
     * through flowOn.
     */
    suspend fun executeSuspend(params: Any?): Flow<Any?> {
        return withContext(getService()) {
            buildFlow(params).flowOn(getService())
        }
    }

}

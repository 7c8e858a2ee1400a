/*
 * Runs execute on the subclass's scope dispatcher and turns any Exception it throws into a
 * Failure. Callers of invoke therefore get a failing Result instead of the exception being
 * rethrown.
 */
package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger
import result.Failure
import result.Result

abstract class SafeUseCase<P, R> {

    @Throws(Exception::class)
    abstract suspend fun execute(params: P): Result<R>

    protected abstract val scope: CoroutineDispatcher

    suspend operator fun invoke(params: P): Result<R> {
        Logger.log("invoke Running on %s", Thread.currentThread().name)
        return withContext(scope) {
            try {
                Logger.log("inside with cnotext, workDispatcher=%s Running on %s", scope, Thread.currentThread().name)
                execute(params)
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }
}

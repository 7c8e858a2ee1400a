/*
 * A template for suspend calls that runs execute on the subclass's dispatcher and turns any thrown
 * Exception into a Failure instead of propagating it.
 */
package safecall

import result.Failure
import result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class SafeSuspendCall<in P, out R> {
    suspend fun runSafely(input: P): Result<R> =
        withContext(dispatcher) {
            try {
                execute(input)
            } catch (e: Exception) {
                Failure(e)
            }
        }

    /**
     * Each subclass picks the dispatcher that both execute and the catch block run on.
     */
    protected abstract val dispatcher: CoroutineDispatcher

    abstract suspend fun execute(input: P): Result<R>
}

package safecall

import result.Failure
import result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal abstract class SafeSuspendCall {
    /**
     * Any Exception from execute becomes a Failure, so callers always receive a Result instead of
     * a throw.
     */
    suspend fun runSafely(input: Any?) =
        withContext(dispatcher) {
            try {
                execute(input)
            } catch (e: Exception) {
                Failure(e)
            }
        }

    protected abstract val dispatcher: CoroutineDispatcher

    abstract suspend fun execute(input: Any?): Result<Any?>
}

/*
 * Fetches a profile by name with retries, and fetches profile videos by link with a direct service
 * call. fetchProfile runs the Retrofit Call through executeWithRetry, which executes it
 * synchronously and turns retryable error responses into HttpException. It then backs off and
 * tries again, and the final response is converted with toResult. Any exception that escapes is
 * wrapped in Failure, so fetchProfile does not throw for failed requests.
 */
package app.network.remote

import app.network.error.MoshiExceptionAdapter
import result.Failure
import app.network.result.isRetryable
import app.network.result.toResult
import com.talbevio.aparat.android.network.service.ProfileApiService
import javax.inject.Inject
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

/**
 * Remote data-source - uses Retrofit ProfileApiService
 */
class ProfileRemoteSource @Inject constructor(
    private val profileApiService: ProfileApiService,
    private val moshiExceptionAdapter: MoshiExceptionAdapter
) {

    /**
     * An exception thrown on the last attempt, or a non-retryable one, becomes Failure; an
     * unsuccessful response that is returned instead goes through toResult.
     */
    suspend fun fetchProfile(profileName: String) = try {
        profileApiService
            .getProfile(profileName)
            .executeWithRetry()
            .toResult()
    } catch (e: Exception) {
        Failure(e)
    }

    /**
     * Unlike fetchProfile, this call has no retry and no exception wrapping.
     */
    suspend fun fetchProfileVideos(profileLink: String) =
        profileApiService.getProfileVideos(profileLink)

    /**
     * Executes the call, retrying retryable failures up to [maxRetries] times.
     * The wait grows with the square of the attempt and follows a Retry-After header when present.
     */
    private suspend fun <T> Call<T>.executeWithRetry(
        maxRetries: Int = 3,
        initialDelay: Long = 100L
    ): Response<T> {
        var attempt = 0
        while (attempt < maxRetries) {
            // Squared backoff from the attempt index: with the defaults, attempt 0 waits 0 ms
            // before retrying and attempt 1 waits 100 ms. Attempt 2 is the last, so its 400 ms is
            // never waited.
            var delayMillis = attempt * attempt * initialDelay
            val response = try {
                // A Retrofit Call can execute only once, so later attempts run a fresh clone.
                val call = if (isExecuted) clone() else this
                val result = call.execute()
                // Unsuccessful responses become exceptions only when another attempt remains and
                // the status is retryable; otherwise the failing response is returned as is.
                if (!result.isSuccessful && attempt < maxRetries - 1 && HttpException(result).isRetryable()) {
                    throw HttpException(result)
                }
                result
            } catch (e: Exception) {
                if (attempt == maxRetries - 1 || !e.isRetryable()) {
                    throw e
                }
                if (e is HttpException) {
                    // Example: a Retry-After of 2 gives a 2010 ms wait in place of the squared
                    // delay.
                    val retryAfter = e.response()?.headers()?.get("Retry-After")
                    if (!retryAfter.isNullOrEmpty()) {
                        try {
                            // Header seconds in milliseconds plus 10, at least initialDelay; non-numeric
                            // values keep the squared delay.
                            delayMillis = (retryAfter.toLong() * 1000L + 10).coerceAtLeast(initialDelay)
                        } catch (ignored: NumberFormatException) {
                        }
                    }
                }
                delay(delayMillis)
                attempt++
                continue
            }
            return response
        }
        // Reached only when maxRetries is zero or less, since every pass through the loop returns,
        // throws or continues.
        throw IllegalStateException("Unknown exception from executeWithRetry")
    }
}

package app.network.result

import java.io.IOException
import result.Failure
import result.Result
import result.Success
import retrofit2.HttpException
import retrofit2.Response

/** A successful response with a body is a Success of that body; anything else a Failure of its HttpException. */
fun <T> Response<T>.toResult(): Result<T> {
    val body = body()
    return if (isSuccessful && body != null) Success(body) else Failure(HttpException(this))
}

/** Network failures, rate limits (429) and server errors (5xx) may pass when the call is made again. */
fun Throwable.isRetryable(): Boolean = when (this) {
    is IOException -> true
    is HttpException -> code() == 429 || code() >= 500
    else -> false
}

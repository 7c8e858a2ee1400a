package network

import app.network.result.toResult
import result.Failure
import result.Result
import result.Success
import retrofit2.Response

/** The body of a successful response; any other response throws its HttpException. */
fun <T> Response<T>.orThrow(): T = when (val result = toResult()) {
    is Success -> result.data
    is Failure -> throw result.error
}

/** The body of a successful response passed through [transform]; any other response fails with its HttpException. */
fun <T, R> Response<T>.mapBody(transform: (T) -> R): Result<R> = when (val result = toResult()) {
    is Success -> Success(transform(result.data))
    is Failure -> result
}

package network

import app.network.result.toResult
import result.Failure
import result.Success
import retrofit2.Response

/** The body of a successful response; any other response throws its HttpException. */
fun <T> Response<T>.orThrow(): T = when (val result = toResult()) {
    is Success -> result.data
    is Failure -> throw result.error
}

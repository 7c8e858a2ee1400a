package app.network.error

import com.squareup.moshi.Moshi
import com.talbevio.aparat.android.network.model.NetworkErrorResponse
import retrofit2.HttpException

/** Reads the server's error body of a failed call with the app's Moshi. */
class MoshiExceptionAdapter(moshi: Moshi) {

    private val adapter = moshi.adapter(NetworkErrorResponse::class.java)

    /** The error body, or null when there is none or it is not the server's error shape. */
    fun errorResponse(exception: HttpException): NetworkErrorResponse? =
        exception.response()?.errorBody()?.let { body ->
            runCatching { adapter.fromJson(body.source()) }.getOrNull()
        }
}

package app.network.error

import retrofit2.HttpException

/** The server's error message thrown in place of a failed call's HttpException. */
class ServerMessageException(message: String, cause: Throwable) : Exception(message, cause)

object ExceptionMapper {

    /**
     * An HttpException whose body carries the server's error detail becomes a
     * [ServerMessageException] with that detail; any other exception is returned as it is.
     */
    fun map(exception: Throwable, moshiExceptionAdapter: MoshiExceptionAdapter): Throwable {
        if (exception !is HttpException) return exception
        val detail = moshiExceptionAdapter.errorResponse(exception)
            ?.errors?.firstNotNullOfOrNull { it.detail?.takeIf(String::isNotBlank) }
        return if (detail != null) ServerMessageException(detail, exception) else exception
    }
}

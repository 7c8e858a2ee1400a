package app.video

/**
 * Each subclass sets exactly one of the three fields and leaves the other two null. [data] is the
 * success value, or the placeholder a Loading may carry.
 */
sealed class Resource<T> constructor(
    val loading: T?,
    val error: Any?,
    val success: T?
) {
    class Loading<T>(loading: T? = null) : Resource<T>(loading, null, null)
    class Error<T>(error: Any?) : Resource<T>(null, error, null)
    class Success<T>(success: T) : Resource<T>(null, null, success)

    val data: T? get() = success ?: loading
}

fun <T> successResource(data: T): Resource<T> = Resource.Success(data)

fun <T> errorResource(error: Any?): Resource<T> = Resource.Error(error)

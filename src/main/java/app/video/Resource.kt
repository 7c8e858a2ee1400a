package app.video

/**
 * Each subclass sets exactly one of the three fields and leaves the other two null.
 */
sealed class Resource constructor(
    val loading: Any?,
    val error: Any?,
    val success: Any?
) {
    class Loading(loading: Any? = null) : Resource(loading, null, null)
    class Error(error: Any?) : Resource(null, error, null)
    class Success(success: Any?) : Resource(null, null, success)
}

package app.core.error

/**
 * A failure that a screen's state carries as its error.
 */
data class ThrowableError(val throwable: Throwable)

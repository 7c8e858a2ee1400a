package errors

import java.io.IOException

/**
 * A failure as the screens tell it: a network failure or any other.
 */
sealed class AppError(val cause: Throwable)

class NetworkError(cause: IOException) : AppError(cause)

class GeneralError(cause: Throwable) : AppError(cause)

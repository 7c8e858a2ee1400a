package auth.model

/**
 * A direct-login request the server refused; [message] is null when the server gave no text.
 */
open class DirectLoginException(message: String? = null) : Exception(message)

/** The server does not accept the phone number. */
class DirectLoginWrongPhoneNumberException : DirectLoginException()

/** Another login SMS was asked for too soon. */
class DirectLoginSendSmsLimitException : DirectLoginException()

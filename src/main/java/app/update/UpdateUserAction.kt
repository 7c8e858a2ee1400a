package app.update

/**
 * User responses to an update prompt; only acceptance carries a URL.
 */
sealed interface UpdateUserAction {
    object UserCancelledUpdate : UpdateUserAction
    object UserDismissedUpdate : UpdateUserAction
    object UserLaterUpdate : UpdateUserAction
    data class UserAcceptedUpdate(val url: String) : UpdateUserAction
}

package app.login.state

/** The login page's two screens: the code, QR and phone form, or the wait for the SMS link. */
enum class LoginScreen {
    MULTIPLE_LOGIN,
    PENDING_SMS_LOGIN,
}

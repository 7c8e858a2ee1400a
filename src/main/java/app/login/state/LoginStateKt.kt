/*
 * Extension predicates that derive login checks from a LoginState snapshot.
 */
package app.login.state

fun LoginState.isVerifyAllowed(): Boolean {
    return this.timer.remainingSeconds == 0 && this.isLoadingSendSms.not()
}

/**
 * Counts characters only, so any 11-character string passes.
 */
fun LoginState.isPhoneNumberValid(): Boolean {
    return this.phoneNumber.length == 11
}

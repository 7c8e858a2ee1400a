package app.login.state

/**
 * Allowed only once the countdown reaches 0 and no SMS request is running.
 */
fun State.isVerifyAllowed(): Boolean {
    return this.timer.remainingSeconds == 0 && this.isLoadingSendSms.not()
}

/**
 * Only the length is checked, so 11 characters of any kind pass.
 */
fun State.isPhoneNumberValid(): Boolean {
    return this.phoneNumber.length == 11
}

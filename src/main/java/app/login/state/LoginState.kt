/*
 * Immutable snapshot of the login flow's state. The defaults describe the start: nothing loading,
 * an empty phone number and empty verification models, the back button shown, retry hidden, the
 * multiple-login screen and a default timer.
 */
package app.login.state

import app.timer.TimerState
import auth.model.LoginGUID
import auth.model.SyncVerify
import auth.model.VerifyCode

data class LoginState(
    val isLoading: Boolean = false,
    val isLoadingSendSms: Boolean = false,
    val phoneNumber: String = "",
    val verifyCode: VerifyCode = VerifyCode.empty,
    val syncVerify: SyncVerify = SyncVerify.empty,
    val loginGUID: LoginGUID = LoginGUID.empty,
    val showBackButton: Boolean = true,
    val showTryAgainButton: Boolean = false,
    val screen: LoginScreen = LoginScreen.MULTIPLE_LOGIN,
    val timer: TimerState = TimerState(),
)

package app.directlogin.repository

import auth.model.LoginGUID
import auth.model.SyncVerify
import auth.model.VerifyCode

/**
 * The direct-login calls: a code for the QR login, the poll that tells whether it was confirmed,
 * and the login link sent by SMS.
 */
interface DirectLoginRepository {
    suspend fun getVerifyCode(): VerifyCode

    suspend fun submitLogin(code: String): SyncVerify

    suspend fun sendLoginBySms(mobileNumber: String, code: String): LoginGUID
}

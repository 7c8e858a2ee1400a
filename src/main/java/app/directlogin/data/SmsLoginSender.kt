/*
 * Forwards the phone number and verification code, in that argument order, to the repository's SMS
 * login call and returns the LoginGUID it yields unchanged.
 */
package app.directlogin.data

import app.directlogin.repository.DirectLoginRepository
import auth.model.LoginGUID
import javax.inject.Inject

class SmsLoginSender @Inject constructor(private val directLoginRepository: DirectLoginRepository) {
    //request login by sms
    suspend fun requestLoginBySms(phoneNumber: String, verificationCode: String):LoginGUID{
        return directLoginRepository.sendLoginBySms(phoneNumber,verificationCode)

    }
}

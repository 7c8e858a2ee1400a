package app.directlogin.data

import app.directlogin.repository.DirectLoginRepository

class SmsLoginSender(private val directLoginRepository: DirectLoginRepository) {
    //request login by sms
    suspend fun requestLoginBySms(phoneNumber: String, verificationCode: String):DirectLoginState<*>{
        // Both values are forwarded exactly as given, with no format checks here.
        return directLoginRepository.sendLoginBySms(phoneNumber,verificationCode)

    }
}

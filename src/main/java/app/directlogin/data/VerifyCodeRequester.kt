/*
 * Suspends while DirectLoginRepository.getVerifyCode runs and hands back its VerifyCode, adding no
 * caching or error handling of its own.
 */
package app.directlogin.data

import app.directlogin.repository.DirectLoginRepository
import auth.model.VerifyCode
import javax.inject.Inject

class VerifyCodeRequester @Inject constructor(
    private val directLoginRepository: DirectLoginRepository
) {
    suspend fun requestVerifyCode(): VerifyCode {
        return directLoginRepository.getVerifyCode()
    }
}

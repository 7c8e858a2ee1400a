package app.directlogin.data

import app.directlogin.repository.DirectLoginRepository

class VerifyCodeRequester(
    private val directLoginRepository: DirectLoginRepository
) {
    /**
     * Passes the repository result through unchanged, with no retry or mapping.
     */
    suspend fun requestVerifyCode(): DirectLoginState<*> {
        return directLoginRepository.getVerifyCode()
    }
}

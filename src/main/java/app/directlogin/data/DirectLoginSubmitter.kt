package app.directlogin.data

import app.directlogin.repository.DirectLoginRepository

class DirectLoginSubmitter(private val directLoginRepository: DirectLoginRepository) {
    //submit login
    suspend fun submitLogin(code: String): DirectLoginState<*> {
        // The code goes to the repository untrimmed and unvalidated.
        return directLoginRepository.submitLogin(code)
    }
}

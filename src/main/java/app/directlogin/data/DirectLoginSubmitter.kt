/*
 * Passes a login code to DirectLoginRepository.submitLogin and returns its SyncVerify as is.
 * Nothing is caught here, so repository errors reach the suspending caller.
 */
package app.directlogin.data

import app.directlogin.repository.DirectLoginRepository
import auth.model.SyncVerify
import javax.inject.Inject

class DirectLoginSubmitter @Inject constructor(private val directLoginRepository: DirectLoginRepository) {
    //submit login
    suspend fun submitLogin(code: String): SyncVerify {
        return directLoginRepository.submitLogin(code)
    }
}

/*
 * Repository for direct login. Each call switches to the injected IO dispatcher, calls
 * DirectLoginApi, and converts the network model into the auth model with an injected mapper.
 * submitLogin and getVerifyCode map the API result as it is. sendLoginBySms first checks the HTTP
 * status and turns three statuses into distinct auth exceptions.
 */
package data.directlogin

import kotlinx.coroutines.CoroutineDispatcher
import mapper.Mapper
import com.talbevio.aparat.android.network.features.directlogin.DirectLoginApi
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkLoginGUID
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkSyncVerify
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkVerifyCode
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.withContext
import auth.model.DirectLoginException
import auth.model.DirectLoginSendSmsLimitException
import auth.model.DirectLoginWrongPhoneNumberException
import auth.model.LoginGUID
import auth.model.SyncVerify
import auth.model.VerifyCode

class DirectLoginRepository @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val directLoginDataMapper: Mapper<NetworkVerifyCode, VerifyCode>,
    private val loginGUIDMapper: Mapper<NetworkLoginGUID?, LoginGUID>,
    private val directLoginSyncVerifyMapper: Mapper<NetworkSyncVerify, SyncVerify>,
    private val directLoginApi: DirectLoginApi
) : app.directlogin.repository.DirectLoginRepository {

    private fun isBadRequestCode(code: Int): Boolean {
        return code == 400
    }

    private fun isNotAcceptableCode(code: Int): Boolean {
        return code == 406
    }

    private fun isForbiddenCode(code: Int): Boolean {
        return code == 403
    }

    /**
     * The verification code goes straight to syncVerify; any exception from the API call or the
     * mapper is rethrown by withContext to the caller.
     */
    override suspend fun submitLogin(code: String): SyncVerify {
        return withContext(ioDispatcher) {
            directLoginApi.syncVerify(verificationCode = code).let { item ->
                directLoginSyncVerifyMapper.map(item)
            }
        }
    }

    override suspend fun getVerifyCode(): VerifyCode {
        return withContext(ioDispatcher) {
            directLoginApi.getVerifyCode().let { item ->
                directLoginDataMapper.map(item)
            }
        }
    }

    /**
     * Example: a 406 response fails the 403 and 400 checks and throws
     * DirectLoginSendSmsLimitException. A 200 passes response.body(), which may be null, to
     * loginGUIDMapper, whose input type is nullable.
     */
    override suspend fun sendLoginBySms(mobileNumber: String, code: String): LoginGUID {
        return withContext(ioDispatcher) {
            directLoginApi.sendLoginBySms(mobileNumber, code).let { response ->
                when {
                    // A 403, 400 or 406 status from code() becomes an exception, checked in that
                    // order. Any other status, including other non-success codes, goes to the
                    // mapper with response.body().
                    isForbiddenCode(response.code()) -> throw DirectLoginWrongPhoneNumberException()
                    isBadRequestCode(response.code()) -> throw DirectLoginException()
                    isNotAcceptableCode(response.code()) -> throw DirectLoginSendSmsLimitException()
                    else -> loginGUIDMapper.map(response.body())
                }
            }
        }
    }
}

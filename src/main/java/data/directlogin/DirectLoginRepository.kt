package data.directlogin

import kotlinx.coroutines.CoroutineDispatcher
import mapper.Mapper
import com.talbevio.aparat.android.network.features.directlogin.DirectLoginApi
import kotlinx.coroutines.withContext
import auth.model.BadRequestException
import auth.model.ForbiddenException
import auth.model.NotAcceptableException

class DirectLoginRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val directLoginDataMapper: Mapper,
    private val loginGUIDMapper: Mapper,
    private val directLoginSyncVerifyMapper: Mapper,
    private val directLoginApi: DirectLoginApi
) : u8.DirectLoginRepository {

    private fun isBadRequestCode(code: Int): Boolean {
        return code == 400
    }

    private fun isNotAcceptableCode(code: Int): Boolean {
        return code == 406
    }

    private fun isForbiddenCode(code: Int): Boolean {
        return code == 403
    }

    override suspend fun syncVerify(ltoken: String): DirectLoginSyncVerify? {
        // The API call and mapping run on ioDispatcher, so this suspends the caller rather than
        // blocking its thread.
        return withContext(ioDispatcher) {
            directLoginApi.syncVerify(ltoken = ltoken).let { item ->
                directLoginSyncVerifyMapper.map(item)
            }
        }
    }

    override suspend fun getVerifyCode(): DirectLoginData? {
        // The mapper's result is returned as is; this code adds no status check.
        return withContext(ioDispatcher) {
            directLoginApi.getVerifyCode().let { item ->
                directLoginDataMapper.map(item)
            }
        }
    }

    override suspend fun sendLoginBySms(mobileNumber: String, code: String): String? {
        return withContext(ioDispatcher) {
            directLoginApi.sendLoginBySms(mobileNumber, code).let { response ->
                when {
                    // A 403, 400 or 406 status from code() becomes an exception, checked in that
                    // order. Any other status, including other non-success codes, goes to the
                    // mapper with response.body().
                    isForbiddenCode(response.code()) -> throw ForbiddenException()
                    isBadRequestCode(response.code()) -> throw BadRequestException()
                    isNotAcceptableCode(response.code()) -> throw NotAcceptableException()
                    else -> loginGUIDMapper.map(response.body())
                }
            }
        }
    }
}

/*
 * Fetches a CSRF value from the remote source and maps the success data to Csrf. A failure is
 * passed on with its error unchanged, and nothing here catches exceptions.
 */
package app.data

import app.net.csrf.Csrf
import app.network.remote.CsrfRemoteSource
import result.Failure
import result.Result
import result.Success
import mapper.Mapper

class CsrfRepositoryImpl(
    private val csrfNetworkDataSource: CsrfRemoteSource,
    private val csrfMapper: Mapper<CsrfResponse, Csrf>,
) : app.data.CsrfRepository {

    override suspend fun getCsrf(): Result<Csrf> {
        return when (val csrfResponse = csrfNetworkDataSource.fetchCsrf()) {
            is Success -> Success(csrfMapper.map(csrfResponse.data))
            is Failure -> Failure(csrfResponse.error)
        }
    }
}

/*
 * Calls CsrfApiService and converts its response with toResult, so callers receive a result type
 * rather than the raw response.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.CsrfApiService
import app.network.result.toResult
import javax.inject.Inject

class CsrfRemoteSource @Inject constructor(
    private val csrfApiService: CsrfApiService
) {
    suspend fun fetchCsrf() = csrfApiService.getCsrf().toResult()
}

/*
 * Fetches Recom data for a URL through RecomApiService, returning the service result unchanged.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.RecomApiService
import javax.inject.Inject

class RecomRemoteSource @Inject constructor(
    private val recomApiService: RecomApiService
) {
    suspend fun fetchRecom(url: String) = recomApiService.getRecom(url)
}

/*
 * Sends a like request for a link through LikeApiService and converts the response with toResult.
 * On failure it rebuilds the error through ExceptionMapper using the Moshi adapter, so callers see
 * a mapped error.
 */
package app.network.remote

import app.network.error.ExceptionMapper
import app.network.error.MoshiExceptionAdapter
import result.Failure
import app.network.result.toResult
import com.talbevio.aparat.android.network.service.LikeApiService
import javax.inject.Inject

class LikeRemoteSource @Inject constructor(
    private val likeApiService: LikeApiService,
    private val moshiExceptionAdapter: MoshiExceptionAdapter
) {
    suspend fun fetchLike(link: String) = likeApiService.getLike(link)
        .toResult()
        .let {
            // Only a Failure is remapped; any other result passes through as the same object.
            if (it is Failure) {
                Failure(
                    ExceptionMapper.map(
                        exception = it.error,
                        moshiExceptionAdapter = moshiExceptionAdapter
                    )
                )
            } else {
                it
            }
        }
}

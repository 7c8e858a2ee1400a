/*
 * Fetches comments by URL through CommentApiService; only the load-more call is converted with
 * toResult, while the first fetch returns the raw service value.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.CommentApiService
import app.network.result.toResult
import javax.inject.Inject

class CommentRemoteSource @Inject constructor(
    private val commentApiService: CommentApiService
) {
    suspend fun fetchComment(url: String) = commentApiService.getComment(url)
    suspend fun fetchMoreComments(url: String) = commentApiService.getMoreComments(url).toResult()
}

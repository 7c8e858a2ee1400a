package app.repository

import com.talbevio.android.aparat.domain.models.Comment
import kotlinx.coroutines.flow.Flow
import result.Result

/** A video's comments, a page at a time: the first page by the video, the next by the last page's more link. */
interface CommentRepository {
    fun getComment(videoId: String): Flow<kotlin.Result<Comment>>

    suspend fun getMoreComments(nextPageValue: String): Result<Comment>
}

package comments

import com.talbevio.android.aparat.domain.models.Comment
import kotlinx.coroutines.flow.StateFlow

/**
 * The comments of the video on show: fetched by the video's id, set whole, or extended by the
 * next page's link; [getComments] gives them as they change.
 */
interface CommentRepository {
    suspend fun loadMoreComments(url: String)

    fun getComments(): StateFlow<Comment>

    suspend fun fetchComments(videoId: String)

    suspend fun setComment(comment: Comment)
}

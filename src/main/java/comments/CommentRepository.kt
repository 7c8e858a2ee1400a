package comments

import com.talbevio.android.aparat.domain.models.Comment
import kotlinx.coroutines.flow.StateFlow

/**
 * A video's comments as one state: the first page by the video, more pages by the more link, or a
 * comment set in place.
 */
interface CommentRepository {
    suspend fun loadMoreComments(url: String)

    fun getComments(): StateFlow<Comment>

    suspend fun fetchComments(videoId: String)

    suspend fun setComment(comment: Comment)
}

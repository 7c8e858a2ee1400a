/*
 * Keeps one comment state in a StateFlow, which callers observe through getComments and which
 * three write paths replace or extend. fetchComments collects the first-page flow and swaps in
 * each successful emission. loadMoreComments appends the next page behind a temporary loading row
 * and stores the returned link. setComment overwrites the state outright. Every write goes through
 * update on the same flow, so the last writer decides the value seen by observers.
 */
package comments

import app.comment.GetCommentsUseCase
import app.comment.GetMoreCommentsUseCase
import com.talbevio.android.aparat.domain.models.Comment
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import result.Failure
import result.Success

class CommentRepositoryImpl @Inject constructor(
    private val getCommentUseCase: GetCommentsUseCase,
    private val getMoreCommentUseCase: GetMoreCommentsUseCase,
) : CommentRepository {

    /**
     * Starts as Comment.EMPTY so observers have a value before any fetch, and it is the only state
     * the methods share.
     */
    private val commentsFlow: MutableStateFlow<Comment> = MutableStateFlow(Comment.EMPTY)

    override suspend fun loadMoreComments(url: String) {
        // append the loading placeholder while the next page is fetched
        commentsFlow.update {
            // The link is set to Comment.Link.EMPTY while the request runs; success then replaces
            // it with the returned link, and failure restores it from url.
            Comment(
                commentData = it.commentData + Comment.LOADING.commentData,
                link = Comment.Link.EMPTY,
            )
        }

        val result = getMoreCommentUseCase(GetMoreCommentsUseCase.Param(url))

        // Removes every entry equal to LOADING before the result is applied, so the placeholder
        // disappears on both success and failure.
        commentsFlow.update { commet ->
            commet.copy(
                commentData = commet.commentData.filter {
                    it != Comment.CommentData.LOADING
                },
            )
        }

        when (result) {
            is Success -> {
                // For example, 20 existing entries plus a returned page of 10 gives 30 entries,
                // and the new page's link replaces the old one.
                commentsFlow.update { comment ->
                    Comment(
                        link = result.data.link,
                        commentData = comment.commentData + result.data.commentData,
                    )
                }
            }
            is Failure -> {
                // Putting url back as the link lets a later loadMoreComments call request the same
                // page again.
                commentsFlow.update { comment ->
                    comment.copy(
                        link = Comment.Link(url),
                    )
                }
                // Logs only when at least one tree is planted, meaning treeCount is nonzero.
                if (Logger.treeCount() != 0) {
                    Logger.log(
                        "fetching more comments failed ${result.error.message}")
                }
            }
        }
    }

    override fun getComments(): StateFlow<Comment> {
        return commentsFlow.asStateFlow()
    }

    override suspend fun fetchComments(videoId: String) {
        // An empty id returns without touching the state, so the previous comments stay visible.
        if (videoId.isEmpty()) {
            return
        }
        getCommentUseCase.execute(GetCommentsUseCase.Param(videoId))
            .collect {
                // Only successful emissions change the state; failed ones are ignored here.
                if (it.isSuccess) {
                    val comment = it.getOrNull()
                    // A successful emission whose value is null resets the state to Comment.EMPTY.
                    commentsFlow.update {
                        comment ?: Comment.EMPTY
                    }
                }
            }
    }

    /**
     * Replaces the whole state, including the link, without merging with what was there.
     */
    override suspend fun setComment(comment: Comment) {
        commentsFlow.update {
            comment
        }
    }

}

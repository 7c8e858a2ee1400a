/*
 * Holds the comments screen state. On creation it seeds the comment repository with the
 * CommentUiModel from the saved-state arguments. It then collects the repository's comment flow,
 * replacing commentsList with each non-empty result. submitComment asks the repository for the
 * next page using the current list's moreUrl, and that page reaches the state only through the
 * same collection. Both coroutines run in viewModelScope and end when it is cancelled.
 */
package app.comments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.home.rows.CommentsViewState
import app.statestore.StateStore
import app.ui.mapper.toComment
import app.ui.mapper.toCommentUiModel
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.aparat.tv.core.model.CommentUiModel
import comments.CommentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@HiltViewModel
class CommentsViewModel @Inject constructor(
        private val savedStateHandle: SavedStateHandle,
        private val movieComments: CommentRepository
) : StateStore<CommentsViewState>(CommentsViewState()) {

    init {
        loadInitialComment()
        observeComments()
    }

    private fun observeComments() {
        viewModelScope.launch {
            movieComments.getComments()
                    .collect(object : FlowCollector<Comment> {
                        override suspend fun emit(value: Comment) {
                            collectComment(value)
                        }

                        private suspend fun collectComment(comment: Comment) {
                            // Both the EMPTY marker and a comment with no entries are dropped, so
                            // the state keeps the last non-empty list rather than being cleared.
                            if (comment == Comment.EMPTY) return
                            if (comment.commentData.isEmpty()) {
                                return
                            } else {
                                // setState supplies the current state as the receiver, so only
                                // commentsList is replaced and the other fields are kept.
                                setState {
                                    withComment(comment, this)
                                }
                            }
                        }

                        private fun withComment(comment: Comment, state: CommentsViewState): CommentsViewState =
                                state.copy(commentsList = comment.toCommentUiModel())
                    })
        }
    }

    private fun loadInitialComment() {
        // This is the same key CommentsFragmentArgs reads. When it is absent, constructing the
        // ViewModel throws IllegalArgumentException.
        val commentUiModel: CommentUiModel = savedStateHandle.get<CommentUiModel>("commentUiModel")
            ?: throw IllegalArgumentException("Required value was null.")
        viewModelScope.launch {
            val comment: Comment = commentUiModel.toComment()
            movieComments.setComment(comment)
        }
    }

    fun submitComment() {
        val moreUrl = currentValue.commentsList?.moreUrl
        // With no list yet, or a null or blank moreUrl, there is no further page and nothing is
        // requested.
        if (moreUrl == null || moreUrl.isBlank()) return

        viewModelScope.launch {
            movieComments.loadMoreComments(moreUrl)
        }
    }

    companion object
}

package com.talbevio.aparat.tv.features.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.home.rows.CommentsViewState
import app.ui.mapper.toComment
import app.ui.mapper.toCommentUiModel
import base.BaseViewModel
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.aparat.tv.core.model.CommentUiModel
import kotlinx.coroutines.launch
import comments.CommentRepository

class CommentsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val movieComments: CommentRepository,
) : BaseViewModel<CommentsViewState>(CommentsViewState()) {

    init {
        loadInitialComment()
        observeComments()
    }

    private fun loadInitialComment() {
        // Construction throws IllegalArgumentException if no CommentUiModel was saved under
        // COMMENT_UI_MODEL.
        val commentUiModel = requireNotNull(savedStateHandle.get<CommentUiModel>(COMMENT_UI_MODEL))

        viewModelScope.launch {
            movieComments.setComment(commentUiModel.toComment())
        }
    }

    fun sendComment() {
        val moreUrl = currentState.commentsList.moreUrl
        // A blank next-page link loads nothing.
        if (moreUrl.isBlank()) return
        viewModelScope.launch {
            movieComments.loadMoreComments(moreUrl)
        }
    }

    private fun observeComments() {
        viewModelScope.launch {
            movieComments.getComments().collect { comment ->
                if (comment == Comment.EMPTY) return@collect
                // Comments without items leave the current state unchanged, as does the empty
                // placeholder above.
                if (comment.commentData.isEmpty()) return@collect

                setState { copy(commentsList = comment.toCommentUiModel()) }
            }
        }
    }

    companion object {
        /**
         * Key under which the caller must store the CommentUiModel.
         */
        private const val COMMENT_UI_MODEL = "commentUiModel"
    }
}

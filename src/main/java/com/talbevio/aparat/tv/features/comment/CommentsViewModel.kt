/*
 * Seeds the comments repository with the CommentUiModel passed in through SavedStateHandle, then
 * mirrors the repository's emissions into CommentsState. Both coroutines start in init, first the
 * add and then the observe, and both run on viewModelScope. sendComment reads the text back from
 * the current state and hands it to the repository.
 */
package com.talbevio.aparat.tv.features.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.aparat.tv.core.model.CommentUiModel
import commentstate.CommentsState
import kotlinx.coroutines.launch
import mapper.CommentMapper
import repository.MovieCommentsRepository

class CommentsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val movieComments: MovieCommentsRepository,
) : BaseViewModel<CommentsState>(CommentsState()) {

    init {
        loadInitialComment()
        observeComments()
    }

    private fun loadInitialComment() {
        // requireNotNull throws IllegalArgumentException when no value is stored under
        // COMMENT_UI_MODEL, so this screen must be opened with that argument.
        val commentUiModel = requireNotNull(savedStateHandle.get<CommentUiModel>(COMMENT_UI_MODEL))

        viewModelScope.launch {
            movieComments.add(CommentMapper.toComment(commentUiModel))
        }
    }

    fun sendComment() {
        val text = currentState.commentUiModel?.text
        // Null, empty or whitespace-only text such as "  " sends nothing.
        if (text.isNullOrBlank()) return
        viewModelScope.launch {
            movieComments.send(text)
        }
    }

    private fun observeComments() {
        viewModelScope.launch {
            movieComments.observe().collect { comment ->
                if (comment == Comment.empty()) return@collect
                if (comment.items.isEmpty()) return@collect

                setState { copy(commentUiModel = CommentMapper.toUiModel(comment)) }
            }
        }
    }

    companion object {
        private const val COMMENT_UI_MODEL = "commentUiModel"
    }
}

/*
 * Holds the comments list for a screen, starting from CommentUiModel.empty.
 */
package app.home.rows

import com.talbevio.aparat.tv.core.model.CommentUiModel

data class CommentsViewState(
    val commentsList: CommentUiModel = CommentUiModel.empty
)

package app.ui.mapper

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.aparat.tv.core.model.CommentUiModel

/**
 * Only id, body, name, avatar and moreUrl carry over; every other field is the empty comment's
 * (and the empty channel's), so values missing from the UI model cannot survive a round trip.
 */
internal fun CommentUiModel.toComment(): Comment = Comment(
    link = Comment.Link(
        more = moreUrl
    ),
    commentData = commentData.map { commentDataUiModel ->
        Comment.CommentData.EMPTY.copy(
            id = commentDataUiModel.id,
            body = commentDataUiModel.body,
            channel = Channel.EMPTY.copy(name = commentDataUiModel.name, photo = commentDataUiModel.avatar),
        )
    }
)

/**
 * Keeps only the fields CommentUiModel holds; name and avatar come from the comment's channel.
 */
internal fun Comment.toCommentUiModel() = CommentUiModel(
    moreUrl = link.more,
    commentData = commentData.map { commentDataUiModel ->
        CommentUiModel.CommentData(
            id = commentDataUiModel.id,
            body = commentDataUiModel.body,
            name = commentDataUiModel.channel.name,
            avatar = commentDataUiModel.channel.photo
        )
    }
)

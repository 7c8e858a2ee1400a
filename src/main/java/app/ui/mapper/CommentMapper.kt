package app.ui.mapper

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.aparat.tv.core.model.CommentUiModel

/**
 * Only id, body, name, avatar and moreUrl carry over. Every other field gets a fixed placeholder
 * (empty string, false, 0, variant "0", empty follow and like), so values missing from the UI
 * model cannot survive a round trip.
 */
internal fun CommentUiModel.toComment(): Comment = Comment(
    link = Comment.Link(
        more = moreUrl
    ),
    commentData = commentData.map { commentDataUiModel ->
        Comment.CommentData(
            id = commentDataUiModel.id,
            body = commentDataUiModel.body,
            body_en = "",
            url = "",
            created_at = "",
            variant = "0",
            hasAgree = "",
            commentHideByUser = false,
            reply_Deleted_comment = false,
            batch_profile_name = "",
            created_at_stamp = 0,
            channel = Channel(
                id = "",
                name = commentDataUiModel.name,
                photo = commentDataUiModel.avatar,
                follow = Channel.Follow.empty,
                createdAt = "",
                fake = false
            ),
            like = Like.LikeToggleInfo.empty,
            hasClicks = false,
            realStatus = "",
            isForApp = false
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

package app.data.mapper2

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.aparat.android.network.model.NetworkChannel
import com.talbevio.aparat.android.network.model.NetworkComment
import com.talbevio.aparat.android.network.model.NetworkLike
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import mapper.Mapper

/**
 * A page of comments and the link to the next one. Missing strings become empty, a missing author
 * Channel.EMPTY, and createdAt the Gregorian date in milliseconds, 0 when it does not parse.
 */
class CommentDataMapper @Inject constructor(
    private val channelDataMapper: Mapper<NetworkChannel, Channel>,
    private val likeToggleDataMapper: Mapper<NetworkLike.LikeToggleInfo, Like.LikeToggleInfo>,
) : Mapper<NetworkComment, Comment> {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    override fun map(input: NetworkComment): Comment = Comment(
        link = Comment.Link(more = input.link?.more.orEmpty()),
        commentData = input.commentContainer.orEmpty().map {
            Comment.CommentData(
                id = it.id.orEmpty(),
                body = it.body.orEmpty(),
                reply = it.reply.orEmpty(),
                deleteUrl = it.deleteUrl.orEmpty(),
                replyAction = it.replyAction.orEmpty(),
                replyCount = it.replyCount ?: "0",
                reportUrl = it.reportUrl.orEmpty(),
                isYours = it.isYours == true,
                isMineComment = it.isMineComment == true,
                date = it.date.orEmpty(),
                createdAt = runCatching { dateFormat.parse(it.gregorianDate.orEmpty())?.time }.getOrNull() ?: 0L,
                channel = it.channel?.data?.let(channelDataMapper::map) ?: Channel.EMPTY,
                like = likeToggleDataMapper.map(it.like),
                pinned = it.isPinned == true,
                pinLink = it.pinLink.orEmpty(),
            )
        },
    )
}

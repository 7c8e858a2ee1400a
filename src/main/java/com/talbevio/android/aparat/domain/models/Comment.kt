/*
 * Models a batch of comments. Comment pairs a Link holding a `more` string with a list of
 * CommentData entries, each of which embeds a Channel author and like toggle info. Both levels
 * define EMPTY, LOADING and ERROR sentinels, and each Comment sentinel wraps the matching
 * CommentData sentinel in a one-element list. The CommentData sentinels differ only in id, so
 * data-class equality is what tells them apart.
 */
package com.talbevio.android.aparat.domain.models

import numbers.NumberParser

data class Comment(
    val link: Link,
    val commentData: List<CommentData>
) {
    data class Link(
        val more: String
    ) {
        companion object {
            val EMPTY = Link(more = "")
        }
    }

    data class CommentData(
        val id: String,
        val body: String,
        val reply: String,
        val deleteUrl: String,
        val replyAction: String,
        val replyCount: String,
        val reportUrl: String,
        val isYours: Boolean,
        val isMineComment: Boolean,
        val date: String,
        val createdAt: Long,
        val channel: Channel,
        val like: Like.LikeToggleInfo,
        val replyState: VideoCommentReplyState = VideoCommentReplyState(),
        val pinned: Boolean,
        val pinLink: String,
        val pinnedAt: Long? = null,
        val pending: Boolean = false,
        val isLocally: Boolean = false
    ) {

        /**
         * Parses replyCount as a Long and narrows it to Int. A null parse result becomes 0 through
         * the elvis operator, and any thrown exception also becomes 0 through getOrDefault. For
         * example, "12" gives 12.
         */
        private val replyCountInt: Int =
            kotlin.runCatching { NumberParser.parseLongOrNull(replyCount)?.toInt() ?: 0 }.getOrDefault(0)

        companion object {
            // Sets replyCount to "0", so the parsed count is 0. It leaves replyState, pinnedAt and
            // isLocally at their defaults.
            val EMPTY = CommentData(
                id = "",
                body = "",
                reply = "",
                deleteUrl = "",
                replyAction = "",
                replyCount = "0",
                reportUrl = "",
                isYours = false,
                isMineComment = false,
                date = "",
                createdAt = 0,
                channel = Channel.EMPTY,
                like = Like.LikeToggleInfo.empty,
                pinned = false,
                pinLink = "",
                pending = false
            )

            // Identical to EMPTY except for the id "loading", which is the only field that makes
            // the two unequal.
            val LOADING = CommentData(
                id = "loading",
                body = "",
                reply = "",
                deleteUrl = "",
                replyAction = "",
                replyCount = "0",
                reportUrl = "",
                isYours = false,
                isMineComment = false,
                date = "",
                createdAt = 0,
                channel = Channel.EMPTY,
                like = Like.LikeToggleInfo.empty,
                pinned = false,
                pinLink = "",
                pending = false
            )

            // Identical to LOADING except for the id "error".
            val ERROR = CommentData(
                id = "error",
                body = "",
                reply = "",
                deleteUrl = "",
                replyAction = "",
                replyCount = "0",
                reportUrl = "",
                isYours = false,
                isMineComment = false,
                date = "",
                createdAt = 0,
                channel = Channel.EMPTY,
                like = Like.LikeToggleInfo.empty,
                pinned = false,
                pinLink = "",
                pending = false
            )
        }
    }

    companion object {
        val EMPTY = Comment(
            link = Link.EMPTY,
            commentData = listOf(CommentData.EMPTY)
        )
        val LOADING = Comment(
            link = Link.EMPTY,
            commentData = listOf(CommentData.LOADING)
        )
        val ERROR = Comment(
            link = Link.EMPTY,
            commentData = listOf(CommentData.ERROR)
        )
    }
}

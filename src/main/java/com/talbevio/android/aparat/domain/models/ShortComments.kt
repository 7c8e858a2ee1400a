/*
 * Describes one comment on a post: ids, timestamps and a formatted date, pin and ownership flags,
 * an optional author, counts, mentions and reply state.
 */
package com.talbevio.android.aparat.domain.models

data class ShortComments(
    val id: Long,
    val postId: Long,
    val text: String,
    val liked: Boolean,
    val updatedAt: Long,
    val createdAt: Long,
    val date: String,
    val pinnedAt: Long?,
    val isMine: Boolean,
    val pinned: Boolean,
    val user: ShortUser?,
    val sending: Boolean,
    val state: ShortCommentStats,
    val mentions: List<ShortCommentMention>,
    val replyState: ReplyState
)

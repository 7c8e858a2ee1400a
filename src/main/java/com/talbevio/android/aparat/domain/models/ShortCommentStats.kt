/*
 * Like and reply counts for a single comment.
 */
package com.talbevio.android.aparat.domain.models

data class ShortCommentStats(
    val likesCount: Int,
    val repliesCount: Int
)

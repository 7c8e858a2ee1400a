/*
 * Follow-state change for a user; status defaults to "follow" when isFollowed is true, otherwise
 * "unfollow".
 */
package com.talbevio.android.aparat.domain.models

data class UpdatedFollowers(
    val link: String?,
    val userId: Long,
    val isFollowed: Boolean,
    val status: String = if (isFollowed) "follow" else "unfollow"
)

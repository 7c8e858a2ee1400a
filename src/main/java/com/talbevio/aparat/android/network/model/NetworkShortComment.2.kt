package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fields typed nullable may be absent or null in the payload; every non-null field must be present
 * and non-null, or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class NetworkShortComment(
    @Json(name = "id")
    val id: Long,
    @Json(name = "text")
    val text: String,
    @Json(name = "post_id")
    val postId: Long,
    @Json(name = "pinned")
    val pinned: Boolean?,
    @Json(name = "is_mine")
    val isMine: Boolean,
    @Json(name = "pinned_at")
    val pinnedAt: Long?,
    @Json(name = "created_at")
    val createdAt: Long,
    @Json(name = "updated_at")
    val updatedAt: Long?,
    @Json(name = "user")
    val user: NetworkShortUser?,
    @Json(name = "liked_by_me")
    val likedByMe: Boolean,
    @Json(name = "state")
    val state: NetworkShortCommentStats?,
    @Json(name = "mentions")
    val mentions: List<NetworkShortCommentMention>?
)

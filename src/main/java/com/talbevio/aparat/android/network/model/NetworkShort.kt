/*
 * One short-video post as Moshi decodes it from JSON, with each @Json name mapping a snake_case
 * key onto a Kotlin property, except hasAction, which keeps its camelCase key. Only hashtags,
 * description and recommendationSource may be null, and recommendationSource falls back to null
 * when its key is absent.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use a dedicated adapter rather than reflection, so non-null
 * properties such as cover or stats fail decoding when they are missing.
 */
@JsonClass(generateAdapter = true)
data class NetworkShort(
    @Json(name = "id")
    val id: Long,
    @Json(name = "is_mine")
    val isMine: Boolean,
    @Json(name = "created_at")
    val createdAt: Long,
    @Json(name = "user")
    val user: NetworkShortUser,
    @Json(name = "cover")
    val cover: NetworkShortCover,
    @Json(name = "stats")
    val stats: NetworkShortStats,
    @Json(name = "hashtags")
    val hashtags: List<String>?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "comment_policy")
    val commentPolicy: String,
    @Json(name = "hasAction")
    val hasAction: NetworkShortHasAction,
    @Json(name = "short_videos")
    val shortVideos: List<NetworkShortVideo>,
    @Json(name = "recommendation_source")
    val recommendationSource: String? = null,
)

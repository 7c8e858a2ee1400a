/*
 * Holds a short's numeric id and created_at value, its cover and comment policy, plus hashtags and
 * a description that may be null, each read from its named JSON key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortsLikesPostData(
    @Json(name = "id")
    val id: Long,
    @Json(name = "created_at")
    val createdAt: Long,
    @Json(name = "cover")
    val cover: NetworkShortCover,
    @Json(name = "hashtags")
    val hashtags: List<String>?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "comment_policy")
    val commentPolicy: String,
)

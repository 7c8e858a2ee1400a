/*
 * Holds a comment's like and reply counts as required ints.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortCommentStats(
    @Json(name = "likes_count")
    val likesCount: Int,
    @Json(name = "replies_count")
    val repliesCount: Int
)

/*
 * Holds one mention inside a comment: its text and a user id, both required strings.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up NetworkShortCommentMentionJsonAdapter for this type
 * by name.
 */
@JsonClass(generateAdapter = true)
data class NetworkShortCommentMention(
    @Json(name = "text")
    val text: String,
    @Json(name = "user_id")
    val userId: String,
)

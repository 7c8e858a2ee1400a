/*
 * Holds comment text, a source serialized as "recommendation_source", and a required list of
 * NetworkShortCommentMention entries.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAddCommentRequest(
    val text: String,
    @Json(name = "recommendation_source")
    val recommendationSource: String,
    val mention: List<NetworkShortCommentMention>
)

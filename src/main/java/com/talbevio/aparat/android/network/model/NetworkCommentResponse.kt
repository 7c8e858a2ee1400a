/*
 * Moshi-mapped reply to a comment request. Its id, type and message may each be absent or null,
 * and type decodes only from the string success.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCommentResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: CommentResponseType?,
    @Json(name = "message") val message: String?,
) {
    enum class CommentResponseType {
        @Json(name = "success")
        SUCCESS
    }
}

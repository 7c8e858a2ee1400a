/*
 * Holds the optional extras of a notification; each of the four values may be absent or null in
 * the JSON.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotificationMetaData(
    @Json(name = "text") val text: String?,
    @Json(name = "post_id") val postId: String?,
    @Json(name = "video_cover_id") val postCoverUrl: String?,
    @Json(name = "parent_comment_id") val parentCommentId: String?,
)

/*
 * Request body for posting a short: cover ID, description, comment policy and a list of media IDs,
 * all non-nullable.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortPostRequest(
    @Json(name = "cover_id")
    val coverId: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "media_ids")
    val mediaIds: List<String>,
    @Json(name = "comment_policy")
    val commentPolicy: String,
)

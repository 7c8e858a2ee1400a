/*
 * Request body listing user ID strings, sent under the key "user_ids".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareShortRequest(
    @Json(name = "user_ids")
    val userIds: List<String>,
)

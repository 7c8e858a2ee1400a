/*
 * Request body for editing a short, where description and comment policy are both required
 * non-null strings.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkEditShortRequest(
    @Json(name = "description") val description: String,
    @Json(name = "commentPolicy") val commentPolicy: String
)

/*
 * Immutable Moshi-mapped value for one JSON object whose three keys, link, title and type, are all
 * required strings.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChannelLink(
    @Json(name = "link")
    val link: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String
)

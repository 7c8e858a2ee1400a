/*
 * Carries a single cdn_link string read from the JSON key "cdn_link".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortCover(
    @Json(name = "cdn_link")
    val cdnLink: String
)

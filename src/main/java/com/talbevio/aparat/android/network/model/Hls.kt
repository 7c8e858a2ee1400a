/*
 * Holds an optional HLS link read from the JSON key "link".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Hls(
    @Json(name = "link") val link: String?,
)

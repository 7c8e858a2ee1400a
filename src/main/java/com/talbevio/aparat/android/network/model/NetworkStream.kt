/*
 * Describes one stream entry from JSON, where profile maps to quality and src to a URL list, and
 * all three fields are optional.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkStream(
    @Json(name = "profile")
    val quality: String?,
    @Json(name = "src")
    val urls: List<String>?,
    @Json(name = "size")
    val size: String?
)

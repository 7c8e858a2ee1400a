/*
 * Moshi-mapped object pairing an optional profile string with an optional list of URL strings.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFileLinkAll(
    @Json(name = "profile") val profile: String?,
    @Json(name = "urls") val urls: List<String>?
)

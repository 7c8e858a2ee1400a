/*
 * Holds a NetworkToken and a url string, read from the required "token" and "url" JSON keys.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortConfigsSmarties(
    @Json(name = "token")
    val token: NetworkToken,
    @Json(name = "url")
    val url: String
)

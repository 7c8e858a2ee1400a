package com.talbevio.aparat.android.network.model

import moshi.Json
import moshi.JsonClass

/**
 * The JSON key is "stream". A missing key or null leaves stream null.
 */
@JsonClass(generateAdapter = true)
data class NetworkVideoDownloadLinks(
    @Json(name = "stream") val stream: List<NetworkStream>?
)

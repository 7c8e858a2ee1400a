/*
 * Holds the optional list of NetworkStream entries read from the JSON key stream.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVideoDownloadLinks(
    @Json(name = "stream") val stream: List<NetworkStream>?
)

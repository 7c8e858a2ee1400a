/*
 * Holds one short video's HLS link, read from the required hls_link JSON key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortVideo(
    @Json(name = "hls_link")
    val hlsLink: String
)

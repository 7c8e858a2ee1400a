/*
 * Moshi-mapped payload that holds the required ffmpeg_params list of strings as ffmpegParams.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkConvertCommandData(
    @Json(name = "ffmpeg_params") val ffmpegParams: List<String>,
)

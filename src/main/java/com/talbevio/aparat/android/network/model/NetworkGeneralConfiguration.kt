/*
 * Holds general configuration values decoded from JSON by its adapter: a list of integers, a
 * maximum size, two aspect-ratio strings and a command string, all required.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkGeneralConfiguration(
    @Json(name = "video_duration_range") val videoDurationRange: List<Int>,
    @Json(name = "video_size_maximum") val videoSizeMaximum: Long,
    @Json(name = "video_aspect_ratio") val videoAspectRatio: String,
    @Json(name = "video_second_aspect_ratio") val videoSecondAspectRatio: String,
    @Json(name = "ffprobe_command") val ffProbeCommand: String
)

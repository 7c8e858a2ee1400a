/*
 * Wraps an ffprobe result string, serialized under the JSON key "ffprobe_result".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConvertCommandRequest(
    @Json(name = "ffprobe_result") val ffProbeResult: String,
)

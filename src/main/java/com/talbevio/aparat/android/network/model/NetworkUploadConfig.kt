/*
 * Holds upload settings; both values may be absent, and uploadSizeInMb comes from the JSON key
 * uploadSize.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUploadConfig(
    @Json(name = "server") val server: String?,
    @Json(name = "uploadSize") val uploadSizeInMb: Int?,
)

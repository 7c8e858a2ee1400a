/*
 * Wraps the upload config under the JSON key "data", which may be absent or null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUploadConfigWrapper(
    @Json(name = "data") val data: NetworkUploadConfig?,
)

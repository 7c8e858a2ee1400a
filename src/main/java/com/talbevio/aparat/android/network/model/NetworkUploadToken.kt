/*
 * Holds the "token" and "uploadId" strings of a JSON object; each is null when missing or null in
 * the JSON.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUploadToken(
        @Json(name = "token")
        val token: String?,
        @Json(name = "uploadId")
        val uploadId: String?
)

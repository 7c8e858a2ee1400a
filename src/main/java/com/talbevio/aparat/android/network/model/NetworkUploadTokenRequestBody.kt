/*
 * Carries two non-null strings serialized under "upload_base_url" and "upload_cnt"; the count is
 * stored as a string, not a number.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUploadTokenRequestBody(
        @Json(name = "upload_base_url")
        val uploadBaseUrl: String,
        @Json(name = "upload_cnt")
        val uploadCount: String
)

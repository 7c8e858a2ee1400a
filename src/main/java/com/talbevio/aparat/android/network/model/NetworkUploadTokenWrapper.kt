/*
 * Holds the token list read from a JSON "data" array; it is null when that key is absent.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUploadTokenWrapper(
        @Json(name = "data")
        val data: List<NetworkUploadToken>?
)

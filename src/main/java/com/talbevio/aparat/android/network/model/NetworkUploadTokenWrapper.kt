package com.talbevio.aparat.android.network.model

import vb.Json
import vb.JsonClass

/**
 * "data" holds the token list, and an absent or null key gives null rather than an empty list.
 */
@JsonClass(generateAdapter = true)
data class NetworkUploadTokenWrapper(
        @Json(name = "data")
        val data: List<NetworkUploadToken>?
)

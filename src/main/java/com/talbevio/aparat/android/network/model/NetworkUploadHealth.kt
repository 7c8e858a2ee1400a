package com.talbevio.aparat.android.network.model

import vb.Json
import vb.JsonClass

/**
 * When "parts" is absent or null, the list is null rather than empty.
 */
@JsonClass(generateAdapter = true)
data class NetworkUploadHealth(
        @Json(name = "parts")
        val parts: List<Int>?
)

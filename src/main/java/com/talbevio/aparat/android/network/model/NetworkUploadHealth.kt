/*
 * Holds the integer list read from a JSON "parts" key; it is null when that key is missing or
 * null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUploadHealth(
        @Json(name = "parts")
        val parts: List<Int>?
)

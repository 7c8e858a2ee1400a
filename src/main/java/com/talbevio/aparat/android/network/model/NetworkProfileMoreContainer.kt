/*
 * Wraps a single NetworkProfileMore under the response's "data" key; the value may be null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfileMoreContainer(
    @Json(name = "data")
    val data: NetworkProfileMore?,
)

/*
 * Holds one entry with required "id" and "type" strings and a "data" object kept as an untyped
 * string-keyed map.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchMixV2Data(
    @Json(name = "data")
    val data: Map<String, Any?>,
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
)

package com.talbevio.aparat.android.network.model.search

import vb.Json
import vb.JsonClass

/**
 * "data" holds an untyped map whose values may be null.
 */
@JsonClass(generateAdapter = true)
data class NetworkSearchMixV2Data(
    @Json(name = "data")
    val data: Map<String, Any?>,
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
)

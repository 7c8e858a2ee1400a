/*
 * Wraps a required "data" array whose elements are NetworkSearchMixV2Data entries.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchMixV2(
    @Json(name = "data")
    val data: List<NetworkSearchMixV2Data>,
)

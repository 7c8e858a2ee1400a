/*
 * Holds one labelled series from JSON: a list of integers under "data" and a "label" string, both
 * required.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFollowersData(
    @Json(name = "data") val data: List<Int>,
    @Json(name = "label") val label: String
)

/*
 * Decodes a labelled revenue series: a list of integer values under one string label.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRevenue(
    @Json(name = "data")
    val data: List<Int>,
    @Json(name = "label")
    val label: String,
)

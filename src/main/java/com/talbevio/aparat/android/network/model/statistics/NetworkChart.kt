/*
 * Holds a chart read from JSON: a list of "category" strings plus one required "series" value of
 * type NetworkSeries.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChart(
    @Json(name = "category") val category: List<String>,
    @Json(name = "series") val series: NetworkSeries
)

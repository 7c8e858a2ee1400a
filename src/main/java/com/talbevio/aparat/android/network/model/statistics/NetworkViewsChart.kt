/*
 * Moshi wrapper unwrapping the JSON data object into NetworkViewsChartData.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkViewsChart(
    @Json(name = "data") val data: NetworkViewsChartData
)

/*
 * Wraps a single required NetworkFollowersChart read from the JSON key "chartData".
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFollowersChartData(
    @Json(name = "chartData") val chartData: NetworkFollowersChart
)

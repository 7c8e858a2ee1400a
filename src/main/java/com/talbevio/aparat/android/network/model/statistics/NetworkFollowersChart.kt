/*
 * Holds a followers chart from JSON: "category" strings plus a required "series". It has the same
 * shape as NetworkChart, but its series is typed NetworkFollowersSeries.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFollowersChart(
    @Json(name = "category") val category: List<String>,
    @Json(name = "series") val series: NetworkFollowersSeries
)

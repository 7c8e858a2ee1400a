/*
 * Pairs a metric's integer total with its percent progress, read from snake_case JSON keys by a
 * generated Moshi adapter.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfileStatisticsDataValue(
    @Json(name = "percent_progress")
    val percentProgress: Float,
    @Json(name = "total")
    val total: Int,
)

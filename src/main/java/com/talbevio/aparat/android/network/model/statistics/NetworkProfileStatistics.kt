/*
 * Wraps profile statistics under the JSON key "data", which must be present and non-null.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfileStatistics(
    @Json(name = "data")
    val data: NetworkProfileStatisticsData
)

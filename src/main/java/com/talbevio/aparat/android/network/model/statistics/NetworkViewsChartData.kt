/*
 * Moshi model holding two JSON arrays, with labels decoded as Long values and data as Int values.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkViewsChartData(
    @Json(name = "labels") val labels: List<Long>,
    @Json(name = "data") val data: List<Int>
)

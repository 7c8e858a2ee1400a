/*
 * Top-level response wrapper whose required "data" key holds the NetworkFollowersChartData.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFollowersChartResponse(
    @Json(name = "data") val data: NetworkFollowersChartData
)

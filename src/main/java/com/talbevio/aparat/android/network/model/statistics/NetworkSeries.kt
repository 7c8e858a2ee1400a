/*
 * Moshi model pairing two NetworkRevenue values, read from the short_revenue and long_revenue JSON
 * keys.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSeries(
    @Json(name = "short_revenue") val shortRevenue: NetworkRevenue,
    @Json(name = "long_revenue") val longRevenue: NetworkRevenue
)

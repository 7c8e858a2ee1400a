/*
 * Decodes a revenue summary for recent days: three integer figures plus a percent change read as a
 * float.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRevenueLastDays(
    @Json(name = "long")
    val long: Int,
    @Json(name = "short")
    val short: Int,
    @Json(name = "total")
    val total: Int,
    @Json(name = "percent_change")
    val percentChange: Float,
)

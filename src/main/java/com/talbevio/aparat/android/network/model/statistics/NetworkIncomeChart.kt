/*
 * Wraps NetworkIncomeChartData under the JSON key "data"; the key must be present and non-null.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkIncomeChart(
    @Json(name = "data")
    val data: NetworkIncomeChartData
)

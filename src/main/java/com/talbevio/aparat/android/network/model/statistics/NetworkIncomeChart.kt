package com.talbevio.aparat.android.network.model.statistics

import moshi.Json
import moshi.JsonClass

/**
 * Wraps a single required "data" object. Unknown sibling keys are skipped.
 */
@JsonClass(generateAdapter = true)
data class NetworkIncomeChart(
    @Json(name = "data")
    val data: NetworkIncomeChartData
)

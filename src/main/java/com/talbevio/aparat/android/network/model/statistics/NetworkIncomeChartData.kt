/*
 * Pairs an integer "rpm" with a nested NetworkIncome object; both keys are required when parsing.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkIncomeChartData(
    @Json(name = "rpm")
    val rpm: Int,
    @Json(name = "income")
    val income: NetworkIncome
)

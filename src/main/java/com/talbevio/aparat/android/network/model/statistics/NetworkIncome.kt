/*
 * Income statistics: a chart, two integer totals and revenue for recent days. Every field is
 * non-null, so the adapter rejects any of them when absent or null.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkIncome(
    @Json(name = "chart")
    val chart: NetworkChart,
    @Json(name = "total_revenue")
    val totalRevenue: Int,
    @Json(name = "estimate_month")
    val estimateMonth: Int,
    @Json(name = "revenue_last_days")
    val revenueLastDays: NetworkRevenueLastDays
)

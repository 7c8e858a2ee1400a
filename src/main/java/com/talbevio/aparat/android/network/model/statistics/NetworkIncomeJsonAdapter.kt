/*
 * Reads and writes NetworkIncome as a JSON object with four required keys: "chart",
 * "total_revenue", "estimate_month" and "revenue_last_days". The nested chart and revenue objects
 * go to adapters from Moshi, and both integers share one int adapter. On reading, keys are matched
 * by index in any order and unknown keys are skipped. All four values must be non-null and present
 * by the closing brace, or an exception names the first one that fails.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkIncomeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkIncome>() {
    /**
     * Indices follow this order: 0 chart, 1 total_revenue, 2 estimate_month, 3 revenue_last_days.
     * Branches 0 to 3 in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chart", "total_revenue", "estimate_month", "revenue_last_days")

    private val chartAdapter: JsonAdapter<NetworkChart> = moshi.adapter(NetworkChart::class.java, emptySet(), "chart")

    /**
     * One primitive int adapter serves both total_revenue and estimate_month, because they share a
     * type and have no qualifier annotations.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalRevenue")

    private val revenueLastDaysAdapter: JsonAdapter<NetworkRevenueLastDays> = moshi.adapter(NetworkRevenueLastDays::class.java, emptySet(), "revenueLastDays")

    override fun toJson(writer: JsonWriter, value: NetworkIncome?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chart")
        chartAdapter.toJson(writer, value.chart)
        writer.name("total_revenue")
        // Both integers are written through the same adapter, one after the other, under their own
        // keys.
        intAdapter.toJson(writer, value.totalRevenue)
        writer.name("estimate_month")
        intAdapter.toJson(writer, value.estimateMonth)
        writer.name("revenue_last_days")
        revenueLastDaysAdapter.toJson(writer, value.revenueLastDays)
        writer.endObject()
    }

    /**
     * Each local stays null until its key is read, so an explicit 0 counts as present.
     */
    override fun fromJson(reader: JsonReader): NetworkIncome {
        reader.beginObject()
        var chart: NetworkChart? = null
        var totalRevenue: Int? = null
        var estimateMonth: Int? = null
        var revenueLastDays: NetworkRevenueLastDays? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chart = chartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chart", "chart", reader)
                }
                1 -> {
                    // A JSON null for total_revenue is rejected here instead of becoming 0.
                    totalRevenue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRevenue", "total_revenue", reader)
                }
                2 -> {
                    // Uses the same adapter as total_revenue; only the key and the error names
                    // differ.
                    estimateMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimateMonth", "estimate_month", reader)
                }
                3 -> {
                    // Errors inside the nested revenue object are thrown from this call.
                    revenueLastDays = revenueLastDaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revenueLastDays", "revenue_last_days", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in constructor order. For example, if only estimate_month and
        // revenue_last_days are missing, the exception names estimateMonth.
        return NetworkIncome(
            chart = chart ?: throw Util.missingProperty("chart", "chart", reader),
            totalRevenue = totalRevenue ?: throw Util.missingProperty("totalRevenue", "total_revenue", reader),
            estimateMonth = estimateMonth ?: throw Util.missingProperty("estimateMonth", "estimate_month", reader),
            revenueLastDays = revenueLastDays ?: throw Util.missingProperty("revenueLastDays", "revenue_last_days", reader)
        )
    }

    /**
     * Capacity 35 is 21 for "GeneratedJsonAdapter(", 13 for the type name and 1 for ")".
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(").append("NetworkIncome").append(')').toString()
}

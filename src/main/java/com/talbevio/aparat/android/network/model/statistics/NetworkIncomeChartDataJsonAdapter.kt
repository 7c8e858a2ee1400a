/*
 * Reads and writes NetworkIncomeChartData as a JSON object with the keys "rpm" (an int) and
 * "income" (an object). The nested value is handed to Moshi's adapter for NetworkIncome, so
 * reading one chart-data object also parses that whole income structure. Keys may come in any
 * order and unknown ones are skipped. Both values are required once the object closes.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkIncomeChartDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkIncomeChartData>() {
    /**
     * Index 0 is "rpm" and index 1 is "income"; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rpm", "income")

    /**
     * Uses the primitive int class. The !! cannot fail for Int, and the adapter rejects a JSON
     * null instead of returning it.
     */
    private val rpmAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "rpm")

    private val incomeAdapter: JsonAdapter<NetworkIncome> = moshi.adapter(NetworkIncome::class.java, emptySet(), "income")

    override fun toJson(writer: JsonWriter, value: NetworkIncomeChartData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rpm")
        rpmAdapter.toJson(writer, value.rpm)
        writer.name("income")
        incomeAdapter.toJson(writer, value.income)
        writer.endObject()
    }

    /**
     * Locals start as null so that "not seen yet" can be told apart from a real 0 rpm.
     */
    override fun fromJson(reader: JsonReader): NetworkIncomeChartData {
        reader.beginObject()
        var rpm: Int? = null
        var income: NetworkIncome? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "rpm" ends parsing with an exception, not a default of 0.
                    rpm = rpmAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rpm", "rpm", reader)
                }
                1 -> {
                    income = incomeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("income", "income", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // rpm is checked before income, so if both are missing the exception names "rpm".
        return NetworkIncomeChartData(
            rpm = rpm ?: throw Util.missingProperty("rpm", "rpm", reader),
            income = income ?: throw Util.missingProperty("income", "income", reader)
        )
    }

    /**
     * Capacity 44 is 21 for "GeneratedJsonAdapter(", 22 for the type name and 1 for ")".
     */
    override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(").append("NetworkIncomeChartData").append(')').toString()
}

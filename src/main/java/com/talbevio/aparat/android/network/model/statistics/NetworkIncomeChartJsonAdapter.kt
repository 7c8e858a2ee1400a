/*
 * Reads and writes NetworkIncomeChart as a JSON object holding one required key, "data". Its value
 * is passed to the NetworkIncomeChartData adapter from Moshi. Other keys are skipped, and a
 * missing or null "data" raises an exception after or during the scan.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkIncomeChartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkIncomeChart>() {
    /**
     * The single option maps "data" to index 0; every other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Moshi resolves this once, in the constructor, and the instance is reused for every read and
     * write.
     */
    private val dataAdapter: JsonAdapter<NetworkIncomeChartData> = moshi.adapter(NetworkIncomeChartData::class.java, emptySet(), "data")

    override fun toJson(writer: JsonWriter, value: NetworkIncomeChart?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * A repeated "data" key keeps only its last value.
     */
    override fun fromJson(reader: JsonReader): NetworkIncomeChart {
        reader.beginObject()
        var data: NetworkIncomeChartData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Nested failures, for example a missing "rpm" inside the data object, are
                    // thrown from here.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs after endObject, so the reader has already passed the closing brace when
        // a missing key is reported.
        return NetworkIncomeChart(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Capacity 40 is 21 for "GeneratedJsonAdapter(", 18 for the type name and 1 for ")".
     */
    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("NetworkIncomeChart").append(')').toString()
}

/*
 * Reads and writes NetworkChart as a JSON object with the keys "category" and "series". fromJson
 * scans the names once in any order and fills two nullable locals. After endObject it requires
 * both; unknown keys are skipped and JSON null for either key throws. toJson always writes
 * category first, then series.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkChartJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkChart>() {
    /**
     * Index 0 is "category" and 1 is "series", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "series")

    private val categoryAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "category")

    /**
     * Reading and writing the series itself is left to whatever adapter Moshi resolves for
     * NetworkSeries.
     */
    private val seriesAdapter: JsonAdapter<NetworkSeries> = moshi.adapter(NetworkSeries::class.java, emptySet(),
            "series")

    /**
     * Capacity 34 is 21 prefix characters, 12 for the class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NetworkChart").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkChart {
        // If "category" appears twice, the later array replaces the earlier one.
        var category: List<String>? = null
        var series: NetworkSeries? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
                        reader)
                1 -> series = seriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series", "series", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"category":[]} alone, the empty list is accepted, but the missing series throws
        // once the object is closed.
        return NetworkChart(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            series = series ?: throw Util.missingProperty("series", "series", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NetworkChart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("series")
        seriesAdapter.toJson(writer, value_.series)
        writer.endObject()
    }
}

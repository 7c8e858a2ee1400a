/*
 * Reads and writes NetworkFollowersChart as a JSON object with "category" and "series". It follows
 * the same flow as the NetworkChart adapter: names are matched by index, and values go to a
 * string-list adapter or to Moshi's adapter for NetworkFollowersSeries. The object is built only
 * after endObject, once both keys were seen. Unknown keys are skipped, JSON nulls are rejected,
 * and toJson writes category and then series.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkFollowersChartJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkFollowersChart>() {
    /**
     * selectName yields 0 for "category", 1 for "series" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "series")

    /**
     * Each list element is read as a string; the list itself may be empty.
     */
    private val categoryAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java,
        String::class.java
    ), emptySet(), "category")

    private val seriesAdapter: JsonAdapter<NetworkFollowersSeries> = moshi.adapter(NetworkFollowersSeries::class.java,
            emptySet(), "series")

    /**
     * 43 is 21 prefix characters, 21 for the class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkFollowersChart").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkFollowersChart {
        // Both stay null until their key is read, which is how missing keys are found after the
        // loop.
        var category: List<String>? = null
        var series: NetworkFollowersSeries? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "category",
                    "category",
                    reader
                )
                // A later duplicate "series" key overwrites any earlier one.
                1 -> series = seriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "series",
                    "series",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in this order, so when both keys are missing the error names category.
        return NetworkFollowersChart(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            series = series ?: throw Util.missingProperty("series", "series", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NetworkFollowersChart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed and does not depend on the order in which the keys were read.
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("series")
        seriesAdapter.toJson(writer, value_.series)
        writer.endObject()
    }
}

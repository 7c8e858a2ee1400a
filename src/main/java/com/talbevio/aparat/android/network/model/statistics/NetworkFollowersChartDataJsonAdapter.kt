/*
 * Reads and writes NetworkFollowersChartData as a JSON object with one key, "chartData", whose
 * value goes to Moshi's adapter for NetworkFollowersChart. Other keys are skipped. A missing or
 * null chartData throws, and toJson writes only that key.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkFollowersChartDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkFollowersChartData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chartData")

    /**
     * An exception thrown while this adapter reads the nested chart propagates out of fromJson and
     * ends the whole read.
     */
    private val chartDataAdapter: JsonAdapter<NetworkFollowersChart> = moshi.adapter(NetworkFollowersChart::class.java,
            emptySet(), "chartData")

    /**
     * 47 is 21 prefix characters, 25 for NetworkFollowersChartData and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NetworkFollowersChartData").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkFollowersChartData {
        var chartData: NetworkFollowersChart? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chartData = chartDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chartData",
                        "chartData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only presence is checked here; an empty object {} fails with missingProperty after
        // endObject.
        return NetworkFollowersChartData(
            chartData = chartData ?: throw Util.missingProperty("chartData", "chartData", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NetworkFollowersChartData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chartData")
        chartDataAdapter.toJson(writer, value_.chartData)
        writer.endObject()
    }
}

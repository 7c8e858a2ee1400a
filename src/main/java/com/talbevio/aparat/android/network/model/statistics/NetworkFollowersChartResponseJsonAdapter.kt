/*
 * Reads and writes NetworkFollowersChartResponse as a JSON object whose single key "data" goes to
 * Moshi's adapter for NetworkFollowersChartData. With the adapters above, this gives the nesting
 * response, then data, then chartData, then category and series. Other keys are skipped, and a
 * missing or null data throws.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkFollowersChartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkFollowersChartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<NetworkFollowersChartData> = moshi.adapter(NetworkFollowersChartData::class.java,
            emptySet(), "data")

    /**
     * 51 is 21 prefix characters, 29 for NetworkFollowersChartResponse and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NetworkFollowersChartResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkFollowersChartResponse {
        var data_: NetworkFollowersChartData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"data":null} throws here, before endObject is reached.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check comes after the loop, so for {"status":1} the unrelated key is skipped in full
        // and then the missing data is reported.
        return NetworkFollowersChartResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NetworkFollowersChartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

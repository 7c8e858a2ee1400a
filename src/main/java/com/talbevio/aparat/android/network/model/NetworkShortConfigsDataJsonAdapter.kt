/*
 * Converts between a JSON object with one required "smarties" key and NetworkShortConfigsData,
 * handing the nested value to the adapter Moshi supplies for NetworkShortConfigsSmarties. Reading
 * collects the value into a local and rejects a null value as soon as it appears. A key that never
 * appeared is rejected only after the object is closed. Writing emits the single key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkShortConfigsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortConfigsData>() {

    /**
     * Index 0 here is the branch number that selectName returns for "smarties"; any other key
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "smarties"
    )

    private val networkShortConfigsSmartiesAdapter: JsonAdapter<NetworkShortConfigsSmarties> = moshi.adapter(
        NetworkShortConfigsSmarties::class.java, emptySet(),
        "smarties"
    )

    override fun toString(): String {
        // Capacity 45 is the exact label length: 21 for the prefix, 23 for the class name and 1
        // for the closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("NetworkShortConfigsData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NetworkShortConfigsData {
        var smarties: NetworkShortConfigsSmarties? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key is skipped together with its value, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    smarties = networkShortConfigsSmartiesAdapter.fromJson(reader)
                    if (smarties == null) {
                        throw Util.unexpectedNull("smarties", "smarties", reader)
                    }
                }
                else -> continue
            }
        }
        reader.endObject()
        if (smarties == null) {
            throw Util.missingProperty("smarties", "smarties", reader)
        }
        return NetworkShortConfigsData(
            smarties = smarties
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkShortConfigsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("smarties")
        networkShortConfigsSmartiesAdapter.toJson(writer, value_.smarties)
        writer.endObject()
    }
}

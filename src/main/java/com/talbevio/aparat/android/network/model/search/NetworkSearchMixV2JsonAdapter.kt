/*
 * Maps a JSON object whose only read key is "data", an array, to NetworkSearchMixV2, and leaves
 * each array element to whatever adapter Moshi provides for NetworkSearchMixV2Data. fromJson needs
 * that key with a non-null value and skips every other key. toJson writes back only that one key.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkSearchMixV2JsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchMixV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * An empty JSON array gives an empty list, which passes the missing-key check; only an absent
     * key or null fails.
     */
    private val listAdapter: JsonAdapter<List<NetworkSearchMixV2Data>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, NetworkSearchMixV2Data::class.java), emptySet(), "data")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkSearchMixV2").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkSearchMixV2 {
        var data_: List<NetworkSearchMixV2Data>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and an exception from the list adapter aborts
                // the whole read.
                0 -> data_ = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs after endObject, so an object with only unknown keys, such as {"x":1}, is
        // read to the end before it fails on the missing "data".
        return NetworkSearchMixV2(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSearchMixV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

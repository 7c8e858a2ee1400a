/*
 * Converts a JSON object with a required "data" key to and from NetworkSearchFollow, passing the
 * nested value to a Moshi adapter for NetworkSearchFollowData that is looked up once at
 * construction. Reading scans the object's keys into a local slot and builds the result only after
 * the closing brace, so a missing or null "data" fails with a JsonDataException.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSearchFollowJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchFollow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<NetworkSearchFollowData?> =
        moshi.adapter(NetworkSearchFollowData::class.java, emptySet(), "data")
    override fun fromJson(reader: JsonReader): NetworkSearchFollow {
        reader.beginObject()
        var data: NetworkSearchFollowData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal JSON null throws here at once, while a repeated "data" key simply
                // overwrites the earlier value.
                0 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so an absent "data" key is reported here rather than
        // inside the loop.
        return NetworkSearchFollow(
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: NetworkSearchFollow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
    override fun toString(): String = buildString(41) {
                append("GeneratedJsonAdapter(").append("NetworkSearchFollow").append(')')
            }
}

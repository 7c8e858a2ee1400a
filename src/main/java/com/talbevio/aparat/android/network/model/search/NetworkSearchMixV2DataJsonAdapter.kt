/*
 * Converts between a JSON object with the keys "data", "id" and "type" and NetworkSearchMixV2Data
 * using Moshi. fromJson walks the object once and matches each name to an index in options. It
 * hands each value to dataAdapter or the shared stringAdapter, and it builds the result only after
 * endObject, once all three keys were seen. toJson writes the three keys back in a fixed order.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkSearchMixV2DataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchMixV2Data>() {
    /**
     * Order matters here: selectName returns 0 for "data", 1 for "id", 2 for "type" and -1 for any
     * other name, and the when in fromJson relies on these numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "id", "type")

    /**
     * The value type is Any, so Moshi's standard object adapter decodes nested values as maps,
     * lists, strings, doubles, booleans or null; a JSON number such as 3 comes back as 3.0.
     */
    private val dataAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, Any::class.java), emptySet(), "data")

    /**
     * One adapter serves both "id" and "type".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Capacity 44 is the exact length: 21 characters for "GeneratedJsonAdapter(", 22 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkSearchMixV2Data").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkSearchMixV2Data {
        // Each local stays null until its key is read; a repeated key overwrites the earlier
        // value, so the last one wins.
        var data_: Map<String, Any?>? = null
        var id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here at once through
                // Util.unexpectedNull, apart from the missing-key check below.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                -1 -> {
                    // An unknown name is consumed along with its whole value, nested objects
                    // included, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after endObject; a key that never appeared throws
        // Util.missingProperty, checked in the order data, id, type.
        return NetworkSearchMixV2Data(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSearchMixV2Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written as data, id, type, whatever order they arrived in.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}

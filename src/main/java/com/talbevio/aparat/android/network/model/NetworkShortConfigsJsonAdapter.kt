/*
 * Maps a JSON envelope with required "data", "message" and "status" keys onto NetworkShortConfigs.
 * It hands "data" to the NetworkShortConfigsData adapter and both text keys to one shared String
 * adapter. Keys may come in any order, unknown keys are ignored, and a repeated key overwrites the
 * earlier value. Null values fail at once, absent keys fail after the whole object is read, and
 * toJson writes the three keys in a fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkShortConfigsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortConfigs>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "message",
        "status"
    )

    private val networkShortConfigsDataAdapter: JsonAdapter<NetworkShortConfigsData> = moshi.adapter(
        NetworkShortConfigsData::class.java, emptySet(),
        "data"
    )

    /**
     * Serves both "message" and "status"; the "message" argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "message"
    )

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("NetworkShortConfigs").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NetworkShortConfigs {
        var data_: NetworkShortConfigsData? = null
        var message: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order in options (0 data, 1 message, 2 status), so
            // reordering that list means renumbering these cases.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = networkShortConfigsDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                else -> continue
            }
        }
        // The required-key checks come after endObject, so a key may appear anywhere in the
        // object; for example, an object holding only "data" and "message" fails here on "status".
        reader.endObject()
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return NetworkShortConfigs(
            data = data_,
            message = message,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkShortConfigs?) {
        // A null value is rejected here; wrapping this adapter in nullSafe() is what lets a JSON
        // null be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        networkShortConfigsDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}

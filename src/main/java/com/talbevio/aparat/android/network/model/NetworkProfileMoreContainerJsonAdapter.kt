/*
 * Reads and writes NetworkProfileMoreContainer as a JSON object with one recognised key, "data",
 * whose value is handed to the NetworkProfileMore adapter obtained from Moshi. Other keys are
 * skipped while reading. Writing always produces the single "data" key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkProfileMoreContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProfileMoreContainer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")


    private val nullableNetworkProfileMoreAdapter: JsonAdapter<NetworkProfileMore?> =
        moshi.adapter(NetworkProfileMore::class.java, emptySet(), "data")

    /**
     * The builder capacity of 49 is the exact output length: a 21-character prefix, the
     * 27-character type name and the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(")
            append("NetworkProfileMoreContainer")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NetworkProfileMoreContainer {
        var data1: NetworkProfileMore? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data1 = nullableNetworkProfileMoreAdapter.fromJson(
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProfileMoreContainer(
            data = data1
        )
    }

    /**
     * A null container throws rather than being written as JSON null; callers that need null
     * output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkProfileMoreContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableNetworkProfileMoreAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}

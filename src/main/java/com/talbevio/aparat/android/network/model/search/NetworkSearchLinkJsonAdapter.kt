/*
 * Maps NetworkSearchLink to and from a JSON object whose only key is "next", using Moshi's String
 * adapter. fromJson skips unknown keys, throws if "next" is null or absent, and builds the link
 * after the object closes. toJson writes only "next".
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSearchLinkJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "next")
    override fun fromJson(reader: JsonReader): NetworkSearchLink {
        reader.beginObject()
        var next: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails immediately, while a second "next" key replaces the first
                // value.
                0 -> next = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("next", "next", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "next" never appeared, missingProperty reports it with the reader's path.
        return NetworkSearchLink(
            next ?: throw Util.missingProperty("next", "next", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: NetworkSearchLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        stringAdapter.toJson(writer, value.next)
        writer.endObject()
    }
    override fun toString(): String =
        buildString(39) {
                append("GeneratedJsonAdapter(").append("NetworkSearchLink")
                    .append(')')
            }
}

/*
 * Reads and writes NetworkAbout as a JSON object with one optional "about" string. Nothing here
 * throws on a null or absent value: a missing key and an explicit null both end as about = null,
 * and unknown keys are skipped.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkAboutJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAbout>() {
    private val options: JsonReader.Options = JsonReader.Options.of("about")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "about")

    public override fun fromJson(reader: JsonReader): NetworkAbout {
        var about: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "about" key overwrites the earlier value, so the last one wins.
                0 -> about = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAbout(
            about = about
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkAbout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null about is passed to the writer as a JSON null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("about")
        nullableStringAdapter.toJson(writer, value_.about)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NetworkAbout").append(')')
    }
}

/*
 * Converts Hls to and from a JSON object with one optional string key, "link". A missing key or a
 * JSON null simply leaves link null, so any object, even {}, parses.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HlsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Hls>() {

    private val options = JsonReader.Options.of("link")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "link")

    /**
     * 25 is 21 for "GeneratedJsonAdapter(" plus 3 for "Hls" plus 1 for ")".
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Hls").append(')')
    }

    /**
     * The key is always named. A null link goes through the nullable adapter, and the writer's
     * serializeNulls setting decides whether it appears.
     */
    override fun toJson(writer: JsonWriter, value_: Hls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Hls {
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Hls(
            link = link
        )
    }
}

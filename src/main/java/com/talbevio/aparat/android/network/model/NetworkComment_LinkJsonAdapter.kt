/*
 * Moshi adapter for NetworkComment.Link, a single-key object whose more value is a nullable
 * string. fromJson keeps the last more value it reads and skips any other key, so an empty object
 * yields Link(more = null). toJson always writes the more key and passes a null value through the
 * String adapter.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkComment_LinkJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkComment.Link>() {
    /**
     * Only index 0 can match; every other name comes back as -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("more")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "more")

    override fun fromJson(reader: JsonReader): NetworkComment.Link {
        var more: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> more = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkComment.Link(
                more = more
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkComment.Link?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("more")
        nullableStringAdapter.toJson(writer, value_.more)
        writer.endObject()
    }

    /**
     * The 41 only presizes the builder; the result is GeneratedJsonAdapter(NetworkComment.Link).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NetworkComment.Link").append(')')
    }
}

/*
 * Converts ConvertCommandRequest to and from a JSON object with one required string key,
 * "ffprobe_result". toJson writes that key. fromJson matches it by index against the options
 * table, skips any other key, and constructs the request after endObject only once a non-null
 * value was read.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConvertCommandRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConvertCommandRequest>() {

    private val options = JsonReader.Options.of("ffprobe_result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ffProbeResult")

    /**
     * 43 is 21 for "GeneratedJsonAdapter(" plus 21 for "ConvertCommandRequest" plus 1 for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ConvertCommandRequest").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: ConvertCommandRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ffprobe_result")
        stringAdapter.toJson(writer, value_.ffProbeResult)
        writer.endObject()
    }

    /**
     * The value is read as a JSON string, not a nested object, so an object under "ffprobe_result"
     * fails in the String adapter. A null fails with unexpectedNull, and an absent key fails with
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): ConvertCommandRequest {
        var ffProbeResult: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ffProbeResult = stringAdapter.fromJson(reader)
                    if (ffProbeResult == null) {
                        throw Util.unexpectedNull("ffProbeResult", "ffprobe_result", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConvertCommandRequest(
            ffProbeResult = ffProbeResult ?: throw Util.missingProperty("ffProbeResult",
                "ffprobe_result",
                reader)
        )
    }
}

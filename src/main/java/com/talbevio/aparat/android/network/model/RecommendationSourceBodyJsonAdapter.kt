/*
 * Reads and writes RecommendationSourceBody as a one-key JSON object, mapping
 * "recommendation_source" to the source property. fromJson collects the value into a local
 * nullable and skips any other keys. It builds the body only after the object closes, so a missing
 * key and a null value each raise their own error.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendationSourceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationSourceBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("recommendation_source")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "source")

    override fun toJson(writer: JsonWriter, value_: RecommendationSourceBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recommendation_source")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RecommendationSourceBody {
        var source: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, before the rest of the object is read, instead
                // of being treated as absent.
                0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "source", "recommendation_source", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendationSourceBody(
            source = source ?: throw Util.missingProperty(
                "source", "recommendation_source", reader
            )
        )
    }

    override fun toString(): String {
        // 46 is the exact output length: 21 for the prefix, 24 for the class name and 1 for ')'.
        return StringBuilder(46).apply {
            append("GeneratedJsonAdapter(").append("RecommendationSourceBody").append(')')
        }.toString()
    }
}

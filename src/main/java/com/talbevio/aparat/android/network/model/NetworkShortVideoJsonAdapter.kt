/*
 * Maps NetworkShortVideo to and from a one-key JSON object for Moshi, skipping every other key on
 * read.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class NetworkShortVideo (
 *   val hlsLink: String
 * )
 * ```
 */
public class NetworkShortVideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortVideo>() {
    /**
     * Index 0 is the only branch in fromJson besides the unknown-key skip.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hls_link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "hlsLink")

    /**
     * 39 is the exact result length: 21 for the prefix, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkShortVideo").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkShortVideo {
        var hlsLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hlsLink = stringAdapter.fromJson(reader)
                    // An explicit null fails here as unexpectedNull, whereas an object without
                    // hls_link, such as {}, fails below as missingProperty.
                    if (hlsLink == null) {
                        throw Util.unexpectedNull("hlsLink", "hls_link", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader on the next name, so extra keys never
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (hlsLink == null) {
            throw Util.missingProperty("hlsLink", "hls_link", reader)
        }
        return NetworkShortVideo(
            hlsLink = hlsLink
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkShortVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hls_link")
        // The output always has exactly the one hls_link key.
        stringAdapter.toJson(writer, value_.hlsLink)
        writer.endObject()
    }
}

/*
 * Maps NetworkAboutV2 to and from a JSON object whose one required key, "data", holds an AboutData
 * that this adapter hands to the AboutData adapter from the same Moshi. Reading throws when "data"
 * is null or absent; other keys are ignored.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkAboutV2JsonAdapter(moshi: Moshi) : JsonAdapter<NetworkAboutV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val aboutDataAdapter: JsonAdapter<AboutData> =
        moshi.adapter(AboutData::class.java, emptySet(), "data")

    public override fun fromJson(reader: JsonReader): NetworkAboutV2 {
        var data_: AboutData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The null check runs right after the nested read, so {"data": null} fails here
                // with the reader's path, before any later keys are read.
                0 -> data_ = aboutDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkAboutV2(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkAboutV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        aboutDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NetworkAboutV2").append(')')
    }
}

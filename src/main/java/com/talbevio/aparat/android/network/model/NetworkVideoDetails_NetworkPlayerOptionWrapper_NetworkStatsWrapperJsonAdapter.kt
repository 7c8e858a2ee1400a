/*
 * Converts the stats object to and from JSON, where its one known key, "statUrl", is a nullable
 * string. Reading collects that key from any position among the object's members and ignores the
 * rest. Writing emits an object with just that key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkVideoDetails_NetworkPlayerOptionWrapper_NetworkStatsWrapperJsonAdapter(
    moshi: Moshi,
) : 
    JsonAdapter<NetworkVideoDetails.NetworkPlayerOptionWrapper.NetworkStatsWrapper?>() {
    /**
     * Index 0 of these options is the only branch that assigns a value in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statUrl")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "statUrl")

    override fun toJson(writer: JsonWriter, value_: NetworkVideoDetails.NetworkPlayerOptionWrapper.NetworkStatsWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statUrl")
        nullableStringAdapter.toJson(writer, value_.statUrl)
        writer.endObject()
    }

    /**
     * A missing statUrl leaves the value null, and a repeated one keeps the last string read.
     */
    override fun fromJson(reader: JsonReader): NetworkVideoDetails.NetworkPlayerOptionWrapper.NetworkStatsWrapper? {
        var statUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkVideoDetails.NetworkPlayerOptionWrapper.NetworkStatsWrapper(
            statUrl = statUrl,
        )
    }

    /**
     * 88 equals 21 for the prefix, 66 for the dotted class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(88) {
        append("GeneratedJsonAdapter(").append("NetworkVideoDetails.NetworkPlayerOptionWrapper.NetworkStatsWrapper").append(')')
    }
}

/*
 * Converts the player option wrapper to and from a JSON object whose only known key, "stats",
 * holds a nested stats object. fromJson hands that value to the adapter Moshi supplies for the
 * stats type and skips every other key. toJson always writes the object with that single key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkVideoDetails_NetworkPlayerOptionWrapperJsonAdapter(
    moshi: Moshi,
) : 
    JsonAdapter<NetworkVideoDetails.NetworkPlayerOptionWrapper?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stats")
    private val nullableNetworkStatsWrapperAdapter: JsonAdapter<NetworkVideoDetails.NetworkPlayerOptionWrapper.NetworkStatsWrapper?> =
        moshi.adapter(NetworkVideoDetails.NetworkPlayerOptionWrapper.NetworkStatsWrapper::class.java, emptySet(), "stats")

    override fun toJson(writer: JsonWriter, value_: NetworkVideoDetails.NetworkPlayerOptionWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stats")
        nullableNetworkStatsWrapperAdapter.toJson(writer, value_.stats)
        writer.endObject()
    }

    /**
     * An absent "stats" key yields a wrapper with null stats, and a repeated key keeps the last
     * value read.
     */
    override fun fromJson(reader: JsonReader): NetworkVideoDetails.NetworkPlayerOptionWrapper? {
        var stats: NetworkVideoDetails.NetworkPlayerOptionWrapper.NetworkStatsWrapper? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stats = nullableNetworkStatsWrapperAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the unknown key's entire value, including any nested
                    // objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkVideoDetails.NetworkPlayerOptionWrapper(
            stats = stats,
        )
    }

    /**
     * 68 is the length of the result: 21 for the prefix, 46 for the dotted class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("NetworkVideoDetails.NetworkPlayerOptionWrapper").append(')')
    }
}

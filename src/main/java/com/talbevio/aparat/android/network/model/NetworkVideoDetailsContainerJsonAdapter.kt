/*
 * Reads and writes the response wrapper as a JSON object with a single "data" key, and passes that
 * key's value to the adapter Moshi supplies for the video details type. fromJson walks the
 * object's names, fills the one field it knows and skips any others. toJson writes the object back
 * with that key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkVideoDetailsContainerJsonAdapter(
    moshi: Moshi,
) : 
    JsonAdapter<NetworkVideoDetailsContainer>() {
    /**
     * Index 0 here is the "data" branch in fromJson, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val nullableNetworkVideoDetailsAdapter: JsonAdapter<NetworkVideoDetails?> =
        moshi.adapter(NetworkVideoDetails::class.java, emptySet(), "networkVideoDetails")

    override fun toJson(writer: JsonWriter, value_: NetworkVideoDetailsContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableNetworkVideoDetailsAdapter.toJson(writer, value_.networkVideoDetails)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NetworkVideoDetailsContainer {
        var networkVideoDetails: NetworkVideoDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> networkVideoDetails = nullableNetworkVideoDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "data" is absent, the container is built with null details; if it repeats, the last
        // value wins.
        return NetworkVideoDetailsContainer(
            networkVideoDetails = networkVideoDetails,
        )
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NetworkVideoDetailsContainer").append(')')
    }
}

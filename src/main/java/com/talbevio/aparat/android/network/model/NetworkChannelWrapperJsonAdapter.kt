/*
 * Reads and writes NetworkChannelWrapper as an object with a single data key. The inner value is
 * handed to the NetworkChannel adapter obtained from Moshi.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkChannelWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkChannelWrapper>() {

    private val options = JsonReader.Options.of("data")
    /**
     * Moshi resolves this to the adapter registered for NetworkChannel, so the channel parsing
     * rules live there.
     */
    private val nullableNetworkChannelAdapter = moshi.adapter<NetworkChannel?>(NetworkChannel::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): NetworkChannelWrapper {
        reader.beginObject()
        var data: NetworkChannel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Any key other than data is skipped, and an absent data key leaves the wrapper
                // holding null.
                0    -> data = nullableNetworkChannelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkChannelWrapper(data)
    }

    override fun toJson(writer: JsonWriter, value: NetworkChannelWrapper?) {
        // Writing a null wrapper throws instead of emitting JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data"); nullableNetworkChannelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkChannelWrapper)"
}

/*
 * Moshi adapter for the nested StreamLine object, reading and writing its single hls string
 * through the String adapter from the given Moshi.
 */
package com.talbevio.aparat.android.network.features.channel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkChannelLiveStream_StreamLineJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkChannelLiveStream.StreamLine>() {

    /**
     * Only hls is matched, at index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hls")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hls")

    /**
     * Trace: {"hls":"a","x":[1]} matches hls at index 0, skips x and its array, and returns
     * StreamLine(hls = "a"). An empty object gives hls = null, and a repeated hls key keeps the
     * last value.
     */
    override fun fromJson(reader: JsonReader): NetworkChannelLiveStream.StreamLine {
        var hLs: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hLs = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkChannelLiveStream.StreamLine(hls = hLs)
    }

    /**
     * Throws on a null StreamLine, but a null hls is passed on to the String adapter after the hls
     * name is written.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkChannelLiveStream.StreamLine?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hls")
        stringAdapter.toJson(writer, value_.hls)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("NetworkChannelLiveStream.StreamLine").append(')')
    }
}

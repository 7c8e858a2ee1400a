/*
 * Moshi adapter that reads and writes NetworkChannelLiveStream by hand. It matches the stream_line
 * key and hands the nested object to the StreamLine adapter taken from the Moshi instance. That
 * Moshi must be able to supply the nested adapter when this class is built.
 */
package com.talbevio.aparat.android.network.features.channel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkChannelLiveStreamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkChannelLiveStream>() {

    /**
     * Index 0 of this table is stream_line; selectName returns -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stream_line")

    private val streamLineAdapter: JsonAdapter<NetworkChannelLiveStream.StreamLine?> = moshi.adapter(
        NetworkChannelLiveStream.StreamLine::class.java,
        emptySet(),
        "streamLine"
    )

    /**
     * Unknown keys are skipped together with their values, and a missing stream_line leaves the
     * field null, so {"other":1} yields NetworkChannelLiveStream(streamLine = null). If the key
     * appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): NetworkChannelLiveStream {
        var streamLine: NetworkChannelLiveStream.StreamLine? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> streamLine = streamLineAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkChannelLiveStream(streamLine = streamLine)
    }

    /**
     * A null root value throws. The stream_line name is always written, and the nested adapter is
     * given the value even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkChannelLiveStream?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stream_line")
        streamLineAdapter.toJson(writer, value_.streamLine)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NetworkChannelLiveStream").append(')')
    }
}

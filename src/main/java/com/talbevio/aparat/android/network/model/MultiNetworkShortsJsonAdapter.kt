/*
 * Converts MultiNetworkShorts to and from a JSON object whose only recognised key, "data", holds a
 * MultiNetworkShortPosts; the nested value is handed to an adapter obtained from the same Moshi
 * instance. Reading streams the object's names, keeps the last "data" value it sees and skips
 * every other key, then builds the result only if "data" appeared; writing emits the same one-key
 * object.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MultiNetworkShortsJsonAdapter(moshi: Moshi) : JsonAdapter<MultiNetworkShorts>() {
    /**
     * selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val multiNetworkShortPostsAdapter: JsonAdapter<MultiNetworkShortPosts> =
        moshi.adapter(MultiNetworkShortPosts::class.java, emptySet(), "data")

    public override fun fromJson(reader: JsonReader): MultiNetworkShorts {
        var data_: MultiNetworkShortPosts? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "data" fails at once, because the property is non-null.
                0 -> data_ = multiNetworkShortPostsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop never met "data", data_ is still null and missingProperty reports it.
        return MultiNetworkShorts(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MultiNetworkShorts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        multiNetworkShortPostsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MultiNetworkShorts").append(')')
    }
}

/*
 * Maps NetworkList.DataContainer.NetworkListTitle to and from a JSON object with two optional
 * string keys, "text" and "caption". fromJson fills whichever keys it finds, skips any other key
 * and leaves missing ones null. toJson writes both keys in that order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkList_DataContainer_NetworkListTitleJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkList.DataContainer.NetworkListTitle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text", "caption")

    /**
     * Both text and caption use this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    override fun toString(): String =
        "GeneratedJsonAdapter(NetworkList.DataContainer.NetworkListTitle)"

    override fun fromJson(reader: JsonReader): NetworkList.DataContainer.NetworkListTitle {
        var text: String? = null
        var caption: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "text" appears twice, the last value is kept. {"caption":"x"} gives a title with
            // a null text.
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> caption = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkList.DataContainer.NetworkListTitle(
            text = text,
            caption = caption
        )
    }

    /**
     * A null title is rejected with NullPointerException, so a caller with an optional title needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkList.DataContainer.NetworkListTitle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }
}

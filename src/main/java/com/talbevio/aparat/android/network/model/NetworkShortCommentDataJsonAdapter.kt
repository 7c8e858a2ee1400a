/*
 * Converts NetworkShortCommentData to and from JSON through Moshi's streaming reader and writer.
 * fromJson matches each object key against a fixed options table, decodes the two known keys with
 * delegate adapters fetched once from the Moshi instance, and skips every other key. Both fields
 * must end up non-null, so a JSON null or an absent key raises an error naming the Kotlin property
 * and the JSON key. toJson writes the same two keys in fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class NetworkShortCommentDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkShortCommentData>() {
    /**
     * selectName returns each name's index here, so 0 means x-scrolling-id and 1 means comments,
     * and the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x-scrolling-id", "comments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "xScrollingId"
    )

    /**
     * The parameterized List type means each element is decoded by whatever adapter Moshi holds
     * for NetworkShortComment.
     */
    private val listOfNetworkShortCommentAdapter: JsonAdapter<List<NetworkShortComment>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkShortComment::class.java
            ),
            emptySet(),
            "comments"
        )

    override fun fromJson(reader: JsonReader): NetworkShortCommentData {
        // Both locals start null so that, after the loop, a key that never appeared can be
        // detected and reported.
        var xScrollingId: String? = null
        var comments: List<NetworkShortComment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> xScrollingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "xScrollingId", "x-scrolling-id", reader
                )
                // If a key repeats, the later value overwrites the earlier one.
                1 -> comments = listOfNetworkShortCommentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "comments", "comments", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkShortCommentData(
            xScrollingId = xScrollingId ?: throw Util.missingProperty("xScrollingId", "x-scrolling-id", reader),
            comments = comments ?: throw Util.missingProperty("comments", "comments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkShortCommentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x-scrolling-id")
        stringAdapter.toJson(writer, value_.xScrollingId)
        writer.name("comments")
        listOfNetworkShortCommentAdapter.toJson(writer, value_.comments)
        writer.endObject()
    }

    /**
     * 45 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NetworkShortCommentData")
        append(')')
    }
}

/*
 * Converts a JSON object with "text" and "user_id" keys to and from NetworkShortCommentMention.
 * Both values go through a single String adapter. fromJson fills two nullable locals while
 * scanning keys, then builds the mention after the object closes. toJson writes the same two keys
 * in the same order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkShortCommentMentionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortCommentMention>() {
    /**
     * The positions here, 0 for "text" and 1 for "user_id", are the branch keys in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "user_id"
    )

    /**
     * Used for both keys, and user_id is read as a string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    override fun fromJson(reader: JsonReader): NetworkShortCommentMention {
        reader.beginObject()

        var text: String? = null
        var userId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "text",
                    "text",
                    reader
                )

                1 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "userId",
                    "user_id",
                    reader
                )

                else -> {
                    // no-op
                }
            }
        }

        reader.endObject()
        return NetworkShortCommentMention(
            text = text ?: throw missingProperty(
                "text",
                "text",
                reader
            ),
            userId = userId ?: throw missingProperty(
                "userId",
                "user_id",
                reader
            ),
        )
    }

    /**
     * Throws on a null value, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkShortCommentMention?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    /**
     * The capacity is 21 + 26 + 1 = 48, the exact length of the returned label.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("NetworkShortCommentMention")
        append(')')
    }
}

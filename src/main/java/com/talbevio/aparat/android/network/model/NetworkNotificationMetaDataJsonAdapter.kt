/*
 * Reads and writes NetworkNotificationMetaData as a JSON object and sends all four keys through a
 * single nullable String adapter. Since every field is optional, fromJson never fails on an absent
 * or null key: anything not seen stays null. toJson always writes all four keys, in the same order
 * as options.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkNotificationMetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkNotificationMetaData>() {

    /**
     * These positions are the indices selectName returns, and they match branches 0 to 3 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text", "post_id", "video_cover_id", "parent_comment_id"
    )

    /**
     * Nullable, so a JSON null comes back as null rather than being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): NetworkNotificationMetaData {
        reader.beginObject()
        var text: String? = null
        var postId: String? = null
        var postCoverUrl: String? = null
        var parentCommentId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched names are skipped together with their values, so extra keys from
                    // the server cause no error.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; for example "text":"a" followed by
                // "text":null leaves text null.
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> postId = nullableStringAdapter.fromJson(reader)
                2 -> postCoverUrl = nullableStringAdapter.fromJson(reader)
                3 -> parentCommentId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkNotificationMetaData(
            text = text,
            postId = postId,
            postCoverUrl = postCoverUrl,
            parentCommentId = parentCommentId,
        )
    }

    /**
     * A null object throws instead of being written; wrap the adapter with nullSafe to emit JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: NetworkNotificationMetaData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)

        writer.name("post_id")
        nullableStringAdapter.toJson(writer, value.postId)

        writer.name("video_cover_id")
        nullableStringAdapter.toJson(writer, value.postCoverUrl)

        writer.name("parent_comment_id")
        nullableStringAdapter.toJson(writer, value.parentCommentId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkNotificationMetaData)"
}

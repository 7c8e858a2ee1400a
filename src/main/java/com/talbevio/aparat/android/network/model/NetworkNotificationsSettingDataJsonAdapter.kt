/*
 * Reads and writes NetworkNotificationsSettingData as a JSON object of four booleans. One
 * primitive boolean adapter, created in the constructor, decodes and encodes every field. fromJson
 * fills nullable locals as keys arrive and ignores unknown keys. It throws if any of the four
 * values is null or absent, and toJson writes all four in a fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkNotificationsSettingDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NetworkNotificationsSettingData>() {
    /**
     * The positions 0 to 3 in this list must match the `when` branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "follow", "like",
            "new_post")

    /**
     * The primitive boolean adapter rejects JSON null and is shared by all four fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "comment")

    /**
     * Each local stays null until its key is read. For example,
     * {"comment":true,"follow":false,"like":true} passes the loop and then throws missingProperty
     * naming newPost and new_post.
     */
    override fun fromJson(reader: JsonReader): NetworkNotificationsSettingData {
        var comment: Boolean? = null
        var follow: Boolean? = null
        var like: Boolean? = null
        var newPost: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> comment = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("comment", "comment", reader)
                1 -> follow = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("follow", "follow", reader)
                2 -> like = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("like", "like", reader)
                3 -> newPost = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newPost", "new_post", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader positioned on the next name, or on the
                    // closing brace, for the following loop pass.
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before any missing-property check can throw.
        reader.endObject()
        return NetworkNotificationsSettingData(
                comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
                follow = follow ?: throw Util.missingProperty("follow", "follow", reader),
                like = like ?: throw Util.missingProperty("like", "like", reader),
                newPost = newPost ?: throw Util.missingProperty("newPost", "new_post", reader)
        )
    }

    /**
     * A null value throws; to write null, wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkNotificationsSettingData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written as comment, follow, like and new_post, regardless of the order
        // they were read in.
        writer.beginObject()
        writer.name("comment")
        booleanAdapter.toJson(writer, value.comment)
        writer.name("follow")
        booleanAdapter.toJson(writer, value.follow)
        writer.name("like")
        booleanAdapter.toJson(writer, value.like)
        writer.name("new_post")
        booleanAdapter.toJson(writer, value.newPost)
        writer.endObject()
    }

    /**
     * The printed label names the model type this adapter handles.
     */
    override fun toString(): String =
            "GeneratedJsonAdapter(" + "NetworkNotificationsSettingData" + ")"
}

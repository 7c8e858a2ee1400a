/*
 * Maps ShortPostRequest to a four-key JSON object and back. toJson writes cover_id, description,
 * media_ids and comment_policy in that fixed order, using one string adapter for the three string
 * fields and a List<String> adapter for the media IDs. fromJson accepts the keys in any order and
 * stores each in a nullable local. It builds the request only after the object closes, so every
 * key must appear with a non-null value.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShortPostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ShortPostRequest>() {

    /**
     * selectName returns a name's position in this list, from index 0 for cover_id to 3 for
     * comment_policy; reordering it without changing the when branches would put values into the
     * wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cover_id", "description", "media_ids", "comment_policy")

    /**
     * Shared by coverId, description and commentPolicy, since all three decode as plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "coverId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "mediaIds")

    override fun toJson(writer: JsonWriter, value_: ShortPostRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cover_id")
        stringAdapter.toJson(writer, value_.coverId)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("media_ids")
        listOfStringAdapter.toJson(writer, value_.mediaIds)
        writer.name("comment_policy")
        stringAdapter.toJson(writer, value_.commentPolicy)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ShortPostRequest {
        var coverId: String? = null
        var description: String? = null
        var mediaIds: List<String>? = null
        var commentPolicy: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coverId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "coverId", "cover_id", reader
                )
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader
                )
                2 -> mediaIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mediaIds", "media_ids", reader
                )
                3 -> commentPolicy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "commentPolicy", "comment_policy", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor argument order, so an object lacking both
        // cover_id and description reports only cover_id.
        return ShortPostRequest(
            coverId = coverId ?: throw Util.missingProperty("coverId", "cover_id", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            mediaIds = mediaIds ?: throw Util.missingProperty("mediaIds", "media_ids", reader),
            commentPolicy = commentPolicy ?: throw Util.missingProperty("commentPolicy", "comment_policy", reader)
        )
    }

    override fun toString(): String {
        // 38 is 21 for the prefix, 16 for the class name and 1 for ')'.
        return StringBuilder(38).apply {
            append("GeneratedJsonAdapter(").append("ShortPostRequest").append(')')
        }.toString()
    }
}

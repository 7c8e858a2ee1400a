/*
 * Converts NewPlaylist to and from a JSON object with required "title" and "type" keys. Each read
 * loops over the keys and fills nullable locals. Construction happens only after endObject,
 * throwing for a null or absent key, and unknown keys are skipped.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkUploadVideoInfo_NewPlaylistJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkUploadVideoInfo.NewPlaylist>() {

    /**
     * Index 0 is "title" and 1 is "type", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The enum adapter rejects any string other than a PlaylistVisibility constant name, so
     * "public" in lower case fails.
     */
    private val typeAdapter: JsonAdapter<NetworkUploadVideoInfo.NewPlaylist.PlaylistVisibility> =
        moshi.adapter(NetworkUploadVideoInfo.NewPlaylist.PlaylistVisibility::class.java,
            emptySet(), "type")

    /**
     * 56 is 21 for the prefix, 34 for the qualified type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NetworkUploadVideoInfo.NewPlaylist").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkUploadVideoInfo.NewPlaylist {
        var title: String? = null
        var type: NetworkUploadVideoInfo.NewPlaylist.PlaylistVisibility? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                // An explicit null for "type" fails here with unexpectedNull, while an unknown
                // enum name fails inside typeAdapter.
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required; if either never appeared, missingProperty throws with its
        // property and JSON names.
        return NetworkUploadVideoInfo.NewPlaylist(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Null is refused here as in the other adapters. Writing emits "title" then "type".
     */
    override fun toJson(writer: JsonWriter, value: NetworkUploadVideoInfo.NewPlaylist?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

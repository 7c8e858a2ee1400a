/*
 * Reads and writes UploadTagContainer as a JSON object with the string keys "id" and "tag_name". A
 * single nullable String adapter serves both fields. Keys are matched by their index in the
 * options list, so that list and the when branches must stay aligned.
 */
package com.talbevio.aparat.android.network.model

import com.talbevio.aparat.android.network.model.NetworkUploadTag.UploadTagContainer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkUploadTag_UploadTagContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUploadTag.UploadTagContainer>() {
    /**
     * Index 0 maps to "id" and index 1 to "tag_name"; reordering these names requires reordering
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tag_name")

    /**
     * Shared by both fields; the "id" argument only labels Moshi lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("NetworkUploadTag.UploadTagContainer").append(')')
    }

    /**
     * Keys may arrive in any order. Absent keys stay null and a repeated key keeps its last value,
     * so {"tag_name":"x","extra":1} yields id = null, tagName = "x".
     */
    override fun fromJson(reader: JsonReader): UploadTagContainer {
        var id: String? = null
        var tagName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> tagName = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped
                    // explicitly before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UploadTagContainer(
            id = id,
            tagName = tagName
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadTagContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes "id" before "tag_name", whatever order the keys had when read.
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("tag_name")
        this.nullableStringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }
}

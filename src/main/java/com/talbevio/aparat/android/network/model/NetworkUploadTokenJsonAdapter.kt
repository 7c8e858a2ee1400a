/*
 * Maps NetworkUploadToken to and from a JSON object with "token" and "uploadId" keys, both handled
 * by one nullable String adapter. Reading walks the keys in any order and tolerates missing ones;
 * writing emits them in a fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkUploadTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUploadToken>() {
    /**
     * Index 0 is "token" and index 1 is "uploadId", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "uploadId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NetworkUploadToken").append(')')
    }

    /**
     * For {"uploadId":"u1"} the loop sets only uploadId, so the result has token = null and
     * uploadId = "u1".
     */
    override fun fromJson(reader: JsonReader): NetworkUploadToken {
        var token: String? = null
        var uploadId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> token = this.nullableStringAdapter.fromJson(reader)
                1 -> uploadId = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped whole, name and value, because selectName leaves an
                    // unmatched name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkUploadToken(
            token = token,
            uploadId = uploadId
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkUploadToken?) {
        // Input must be non-null; a null has to be handled by wrapping the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        this.nullableStringAdapter.toJson(writer, value_.token)
        writer.name("uploadId")
        this.nullableStringAdapter.toJson(writer, value_.uploadId)
        writer.endObject()
    }
}

/*
 * Converts NetworkCommentResponse to and from JSON with Moshi's streaming reader and writer. Keys
 * are matched through a prebuilt options table, and each value goes to a nullable String adapter
 * or an enum adapter, both taken from the Moshi instance at construction. Reading tolerates
 * missing and unknown keys and leaves absent fields null. Writing always emits all three keys in a
 * fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCommentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCommentResponse>() {
    /**
     * The position of each name is the index that selectName returns: 0 is id, 1 is type and 2 is
     * message. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableTypeAdapter: JsonAdapter<NetworkCommentResponse.CommentResponseType?> =
            moshi.adapter(NetworkCommentResponse.CommentResponseType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): NetworkCommentResponse {
        var id: String? = null
        var type: NetworkCommentResponse.CommentResponseType? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableTypeAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well so the reader sits at the next name; a
                    // nested object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCommentResponse(
                id = id,
                type = type,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCommentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * The 44 only presizes the builder; the result is
     * GeneratedJsonAdapter(NetworkCommentResponse).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkCommentResponse").append(')')
    }
}

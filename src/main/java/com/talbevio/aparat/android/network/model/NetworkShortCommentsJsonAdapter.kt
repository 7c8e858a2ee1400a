/*
 * Converts the single-key {"data": ...} wrapper to and from NetworkShortComments. It delegates the
 * inner object to the NetworkShortCommentData adapter obtained from Moshi. fromJson reads keys
 * until the object ends, then requires that "data" was seen. toJson writes only that key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkShortCommentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortComments>() {
    /**
     * Only one name is listed, so "data" is index 0 and every other key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    private val networkShortCommentDataAdapter: JsonAdapter<NetworkShortCommentData> = moshi.adapter(
        NetworkShortCommentData::class.java,
        emptySet(),
        "data"
    )

    /**
     * Other keys around "data" are ignored. For example, {"meta":{},"data":{...}} decodes only the
     * "data" value.
     */
    override fun fromJson(reader: JsonReader): NetworkShortComments {
        reader.beginObject()

        var data: NetworkShortCommentData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for "data" fails immediately. The error uses the Kotlin-side
                // name data_ and the JSON name data.
                0 -> data = networkShortCommentDataAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "data_",
                    "data",
                    reader
                )

                else -> {
                    // no-op
                }
            }
        }

        reader.endObject()
        // If "data" never appeared, this throws missingProperty with the same name pair.
        return NetworkShortComments(
            data = data ?: throw missingProperty(
                "data_",
                "data",
                reader
            ),
        )
    }

    /**
     * Throws on null, so wrap in nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: NetworkShortComments?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        networkShortCommentDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 21 + 20 + 1 = 42, the returned label's length.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("NetworkShortComments")
        append(')')
    }
}

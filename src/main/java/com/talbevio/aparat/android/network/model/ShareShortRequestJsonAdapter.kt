/*
 * Serializes ShareShortRequest as an object with a single "user_ids" array and hands the array
 * itself to a Moshi adapter for List<String>. Decoding reads keys until the object ends and
 * ignores unknown ones. The list must be present and non-null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShareShortRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ShareShortRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user_ids")

    /**
     * The parameterized type is needed because List::class.java alone loses the String element
     * type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "userIds")

    override fun toJson(writer: JsonWriter, value_: ShareShortRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_ids")
        listOfStringAdapter.toJson(writer, value_.userIds)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ShareShortRequest {
        var userIds: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userIds", "user_ids", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key;
                    // for {"user_ids":[],"x":{}} the nested object is passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShareShortRequest(
            userIds = userIds ?: throw Util.missingProperty("userIds", "user_ids", reader)
        )
    }

    override fun toString(): String {
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(").append("ShareShortRequest").append(')')
        }.toString()
    }
}

/*
 * Converts between JSON and NetworkUploadTokenWrapper, whose only key, "data", holds a list of
 * NetworkUploadToken. The options table and the nested list adapter are set up once in the
 * constructor and reused by every read and write. Unlike the adapters with required fields, this
 * one never fails on a missing key: the list stays null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkUploadTokenWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkUploadTokenWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The third argument is only the property name used in error messages; the list itself may be
     * null.
     */
    private val nullableListOfNetworkUploadTokenAdapter: JsonAdapter<List<NetworkUploadToken>?> =
        moshi
            .adapter(Types.newParameterizedType(List::class.java, NetworkUploadToken::class.java),
                emptySet(), "data")

    /**
     * Capacity 47 is exactly 21 for the prefix, 25 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NetworkUploadTokenWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkUploadTokenWrapper {
        var data: List<NetworkUploadToken>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or a missing key both leave data null. If the key appears twice, the
                // last value wins.
                0 -> data = nullableListOfNetworkUploadTokenAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for any key not in options, so the name and its whole
                    // value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkUploadTokenWrapper(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkUploadTokenWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfNetworkUploadTokenAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}

/*
 * Converts between NetworkUploadConfigWrapper and a JSON object with a single "data" key. The
 * nested value is read and written by the adapter Moshi supplies for NetworkUploadConfig. Reading
 * tolerates a missing "data" key and skips any unknown key; writing emits the "data" name followed
 * by whatever the nested adapter writes.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkUploadConfigWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUploadConfigWrapper>() {
    /**
     * Options pre-encodes the key, so selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableNetworkUploadConfigAdapter:
        JsonAdapter<NetworkUploadConfig?> =
        moshi.adapter(NetworkUploadConfig::class.java, emptySet(), "data")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NetworkUploadConfigWrapper").append(')')
    }

    /**
     * An object without "data" yields a wrapper with null data, and if "data" appears twice the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkUploadConfigWrapper {
        var data: NetworkUploadConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> data = this.nullableNetworkUploadConfigAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name has to be
                    // skipped before its value can be.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkUploadConfigWrapper(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkUploadConfigWrapper?) {
        // This adapter rejects null input; callers that need JSON null output must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableNetworkUploadConfigAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

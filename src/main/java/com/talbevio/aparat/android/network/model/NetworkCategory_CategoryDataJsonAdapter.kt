/*
 * Maps one category entry, made of an "id" string and an "attributes" object, both optional.
 * Parsing walks the keys with a two-entry Options table and passes "attributes" to Moshi's
 * ChannelAttributes adapter. The entry is built once the object closes, and nothing here raises a
 * missing-property error.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCategory_CategoryDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkCategory.CategoryData>() {
    /**
     * Index 0 is "id" and index 1 is "attributes", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Nullable, so a JSON null for "attributes" yields null rather than an error.
     */
    private val nullableChannelAttributesAdapter: JsonAdapter<NetworkCategory.ChannelAttributes?> =
            moshi.adapter(NetworkCategory.ChannelAttributes::class.java, emptySet(), "attributes")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NetworkCategory.CategoryData").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCategory.CategoryData {
        var id: String? = null
        var attributes: NetworkCategory.ChannelAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // Consumes the whole nested object, leaving the reader at the next key of this
                // entry.
                1 -> attributes = nullableChannelAttributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCategory.CategoryData(
                id = id,
                attributes = attributes
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCategory.CategoryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("id")
            // Both fields may be null here; the writer decides whether null pairs are emitted.
            nullableStringAdapter.toJson(this, value_.id)
            name("attributes")
            nullableChannelAttributesAdapter.toJson(this, value_.attributes)
            endObject()
        }
    }
}

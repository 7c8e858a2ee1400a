/*
 * Converts NetworkUploadTag to and from a JSON object keyed by "data". The array of tag entries is
 * delegated to a List adapter from Moshi, which in turn uses the entry adapter for
 * UploadTagContainer. Only the object level is handled here: unknown keys are skipped while
 * reading, and writing emits "data" followed by whatever the list adapter writes.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkUploadTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUploadTag>() {
    /**
     * The spread array passes a single name, so the only index that can match is 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("data"))

    /**
     * The last argument is the Kotlin property name, not the JSON key, and Moshi uses it only to
     * label lookup errors.
     */
    private val nullableListOfUploadTagContainerAdapter:
            JsonAdapter<List<NetworkUploadTag.UploadTagContainer>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkUploadTag.UploadTagContainer::class.java),
        emptySet(), "uploadTagContainer"
    )

    override fun toString(): String {
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("NetworkUploadTag").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): NetworkUploadTag {
        var listOfUploadTagContainerNullable: List<NetworkUploadTag.UploadTagContainer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any index other than 0 is the -1 miss case, in which both the unread name and its
            // value are skipped.
            if (reader.selectName(this.options) == 0) {
                listOfUploadTagContainerNullable =
                    this.nullableListOfUploadTagContainerAdapter.fromJson(reader)
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // A missing "data" key leaves the list null.
        return NetworkUploadTag(listOfUploadTagContainerNullable)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkUploadTag?) {
        // Null input falls through to the throw below; wrap the adapter with nullSafe() to write
        // JSON null instead.
        if (value_ != null) {
            writer.beginObject()
            writer.name("data")
            this.nullableListOfUploadTagContainerAdapter.toJson(
                writer,
                value_.uploadTagContainer
            )
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}

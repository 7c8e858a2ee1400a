/*
 * Moshi adapter for the NetworkCommitment wrapper, which holds one nested data object. In both
 * directions that object goes to the Data adapter resolved from the Moshi instance at
 * construction, so the inner fields are parsed there and not here. A missing data key leaves data
 * null, and unknown keys at this level are skipped.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCommitmentJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCommitment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<NetworkCommitment.Data?> = moshi.adapter(NetworkCommitment.Data::class.java,
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): NetworkCommitment {
        var data: NetworkCommitment.Data? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only match, so this is the only branch that reads a value into
                // the model.
                0 -> data = nullableDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCommitment(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCommitment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Writing also delegates the nested object, null included, to the Data adapter.
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The 39 only presizes the builder; the result is GeneratedJsonAdapter(NetworkCommitment).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkCommitment").append(')')
    }
}

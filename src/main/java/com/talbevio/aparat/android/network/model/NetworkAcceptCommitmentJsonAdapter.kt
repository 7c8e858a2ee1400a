/*
 * Turns NetworkAcceptCommitment into a JSON object with one boolean "approved", and back. While
 * reading, the flag is held in a nullable Boolean, because a plain false could not tell "not seen
 * yet" from a real false; once the object ends, null means the key was missing and reading fails.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkAcceptCommitmentJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkAcceptCommitment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("approved")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "approved")

    public override fun fromJson(reader: JsonReader): NetworkAcceptCommitment {
        // Starts as null so that an absent key and {"approved": false} stay distinct.
        var approved: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the key is rejected here rather than read as false.
                0 -> approved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approved", "approved", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} reaches this point with approved still null, so missingProperty throws.
        return NetworkAcceptCommitment(
            approved = approved ?: throw Util.missingProperty("approved", "approved", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkAcceptCommitment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("approved")
        booleanAdapter.toJson(writer, value_.approved)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NetworkAcceptCommitment").append(')')
    }
}

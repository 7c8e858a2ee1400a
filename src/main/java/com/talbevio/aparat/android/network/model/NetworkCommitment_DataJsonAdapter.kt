/*
 * Moshi adapter for NetworkCommitment.Data that maps the access, type and message keys to a
 * nullable Boolean, a CommitmentType and a String. fromJson visits the keys in input order, routes
 * each by its index in the options table and skips any others. A field never seen stays null.
 * toJson writes all three keys in a fixed order through the same adapters.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCommitment_DataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCommitment.Data>() {
    /**
     * This order fixes indices 0, 1 and 2 for the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access", "type", "message")

    /**
     * The boxed Boolean from javaObjectType lets access be a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "access")

    private val nullableTypeAdapter: JsonAdapter<NetworkCommitment.CommitmentType?> =
            moshi.adapter(NetworkCommitment.CommitmentType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): NetworkCommitment.Data {
        var access: Boolean? = null
        var type: NetworkCommitment.CommitmentType? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> access = nullableBooleanAdapter.fromJson(reader)
                1 -> type = nullableTypeAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkCommitment.Data(
                access = access,
                type = type,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCommitment.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access")
        nullableBooleanAdapter.toJson(writer, value_.access)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * The 44 only presizes the builder; the result is
     * GeneratedJsonAdapter(NetworkCommitment.Data).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkCommitment.Data").append(')')
    }
}

/*
 * Reads and writes NetworkUploadHealth as a JSON object with one "parts" key that holds an integer
 * array. The list itself goes through a Moshi adapter for List<Integer>, so this class only walks
 * the object's keys.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkUploadHealthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUploadHealth>() {
    /**
     * selectName yields 0 for "parts" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parts")

    /**
     * javaObjectType gives java.lang.Integer, because a type argument of List cannot be the
     * primitive int.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "parts")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NetworkUploadHealth").append(')')
    }

    /**
     * An object without "parts" gives parts = null, and a repeated "parts" key keeps the last
     * value read.
     */
    override fun fromJson(reader: JsonReader): NetworkUploadHealth {
        var parts: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> parts = this.nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so it is skipped first
                    // and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkUploadHealth(
            parts = parts
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkUploadHealth?) {
        // A null value throws here instead of being written as JSON null; wrapping with nullSafe()
        // covers that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parts")
        this.nullableListOfIntAdapter.toJson(writer, value_.parts)
        writer.endObject()
    }
}

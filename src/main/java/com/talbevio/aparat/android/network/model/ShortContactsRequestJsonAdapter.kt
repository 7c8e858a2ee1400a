/*
 * Converts ShortContactsRequest to and from a JSON object holding one "input" array of strings,
 * where the JSON key and the Kotlin property share the same name. toJson writes that array through
 * a List<String> adapter. fromJson loops over the object's names, keeps the last "input" it sees,
 * and throws if it was never supplied or was null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShortContactsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShortContactsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("input")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "input")

    override fun toJson(writer: JsonWriter, value_: ShortContactsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("input")
        listOfStringAdapter.toJson(writer, value_.input)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ShortContactsRequest {
        var input: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> input = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "input", "input", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list; missingProperty is reached only when
        // the key never appeared.
        return ShortContactsRequest(
            input = input ?: throw Util.missingProperty("input", "input", reader)
        )
    }

    override fun toString(): String {
        // 42 is 21 for the prefix, 20 for the class name and 1 for ')'.
        return StringBuilder(42).apply {
            append("GeneratedJsonAdapter(").append("ShortContactsRequest").append(')')
        }.toString()
    }
}

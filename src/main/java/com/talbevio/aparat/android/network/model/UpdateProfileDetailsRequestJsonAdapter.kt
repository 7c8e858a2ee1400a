/*
 * Reads and writes the profile details request, whose Kotlin property description travels under
 * the JSON key descr while name keeps its own name. Both values are non-null strings, and one
 * shared String adapter reads and writes both keys. As in the other adapters, values are gathered
 * in any key order and the object is built only after endObject.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [UpdateProfileDetailsRequest].
 */
internal class UpdateProfileDetailsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateProfileDetailsRequest>() {
    /**
     * descr is index 0 and name index 1; renaming a JSON key means changing it both here and in
     * toJson, while the when branches stay keyed by position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "descr",
            "name",
        )

    /**
     * Shared by both fields; the "description" argument only labels the first field that asked for
     * it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    /**
     * Capacity 49 is 21 characters for "GeneratedJsonAdapter(", 27 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("UpdateProfileDetailsRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateProfileDetailsRequest {
        var description: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property description and the key descr, so a failure
                // message shows both spellings.
                0 ->
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "description",
                                "descr",
                                reader,
                            )

                1 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateProfileDetailsRequest(
            description =
                description
                    ?: throw Util.missingProperty(
                        "description",
                        "descr",
                        reader,
                    ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateProfileDetailsRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.",
            )
        }
        writer.beginObject()
        // Must match the "descr" in options; otherwise fromJson would skip the written key as
        // unknown and then fail with description missing.
        writer.name("descr")
        stringAdapter.toJson(writer, value_.description)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

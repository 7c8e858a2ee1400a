/*
 * Converts the single-field profile image request to and from JSON, using the camelCase key
 * profilePicture unchanged. fromJson accepts keys in any order, skips unknown ones, and fails if
 * profilePicture is null or missing. toJson writes a one-key object.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [UpdateProfileImageRequest].
 */
internal class UpdateProfileImageRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateProfileImageRequest>() {
    /**
     * With a single name, selectName yields 0 for profilePicture and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profilePicture")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "profilePicture",
        )

    /**
     * Capacity 47 is 21 characters for "GeneratedJsonAdapter(", 25 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("UpdateProfileImageRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateProfileImageRequest {
        var profilePicture: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    profilePicture =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "profilePicture",
                                "profilePicture",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName runs first because an unmatched name stays unread; for example,
                    // {"profile_picture": "a"} is skipped entirely and then reported as missing
                    // profilePicture.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateProfileImageRequest(
            profilePicture =
                profilePicture
                    ?: throw Util.missingProperty(
                        "profilePicture",
                        "profilePicture",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateProfileImageRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.",
            )
        }
        writer.beginObject()
        writer.name("profilePicture")
        stringAdapter.toJson(writer, value_.profilePicture)
        writer.endObject()
    }
}

/*
 * Converts ChangePasswordRequest to and from a JSON object keyed "old_pass", "new_pass" and
 * "repeat_new_pass", all three required non-null strings. One String adapter is shared by every
 * field. toJson writes the keys in that fixed order. fromJson accepts them in any order, skips
 * unknown keys and builds the object only after the closing brace is consumed.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordRequest>() {

    /**
     * Indices 0, 1 and 2 follow this order and select the branches in fromJson, so the list and
     * the when branches must change together.
     */
    private val options = JsonReader.Options.of("old_pass", "new_pass", "repeat_new_pass")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "oldPassword")

    /**
     * 43 is 21 characters for "GeneratedJsonAdapter(", 21 for "ChangePasswordRequest" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("old_pass")
        stringAdapter.toJson(writer, value_.oldPassword)
        writer.name("new_pass")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.name("repeat_new_pass")
        stringAdapter.toJson(writer, value_.repeatNewPassword)
        writer.endObject()
    }

    /**
     * A JSON null for any key fails immediately with unexpectedNull naming both the property and
     * the key. A key that never appears fails with missingProperty after the object ends, and a
     * repeated key keeps its last value. For example, {"old_pass":"a","new_pass":"b"} reads both
     * values and then fails on repeat_new_pass as a missing property.
     */
    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var oldPassword: String? = null
        var newPassword: String? = null
        var repeatNewPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    oldPassword = stringAdapter.fromJson(reader)
                    if (oldPassword == null) {
                        throw Util.unexpectedNull("oldPassword", "old_pass", reader)
                    }
                }
                1 -> {
                    newPassword = stringAdapter.fromJson(reader)
                    if (newPassword == null) {
                        throw Util.unexpectedNull("newPassword", "new_pass", reader)
                    }
                }
                2 -> {
                    repeatNewPassword = stringAdapter.fromJson(reader)
                    if (repeatNewPassword == null) {
                        throw Util.unexpectedNull("repeatNewPassword",
                            "repeat_new_pass",
                            reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangePasswordRequest(
            oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword",
                "old_pass",
                reader),
            newPassword = newPassword ?: throw Util.missingProperty("newPassword",
                "new_pass",
                reader),
            repeatNewPassword = repeatNewPassword
                ?: throw Util.missingProperty("repeatNewPassword", "repeat_new_pass", reader)
        )
    }
}

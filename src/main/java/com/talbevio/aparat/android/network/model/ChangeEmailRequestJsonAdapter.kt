/*
 * Converts ChangeEmailRequest to and from a JSON object whose single key "email" must hold a
 * non-null string. Writing emits just that key. Reading rejects both an explicit null and an
 * absent key, and skips any other key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeEmailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangeEmailRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "email")

    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChangeEmailRequest").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: ChangeEmailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * email stays null until its key is seen. The check below turns a JSON null into an
     * unexpectedNull error at once, while the elvis in the constructor call reports a key that
     * never appeared as missingProperty. For example, {"email":null} fails inside the loop and {}
     * fails after endObject.
     */
    override fun fromJson(reader: JsonReader): ChangeEmailRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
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
        return ChangeEmailRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }
}

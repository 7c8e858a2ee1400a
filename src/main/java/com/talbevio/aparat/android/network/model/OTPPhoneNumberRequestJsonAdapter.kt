/*
 * Converts OTPPhoneNumberRequest to and from a JSON object whose only key is "otp_code", which
 * maps to the Kotlin property otp. toJson writes that key through intAdapter. fromJson scans the
 * object and fails if the code is absent or null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OTPPhoneNumberRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<OTPPhoneNumberRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("otp_code")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "otp")

    override fun toJson(writer: JsonWriter, value_: OTPPhoneNumberRequest?) {
        if (value_ == null) {
            // A null request is rejected here instead of being written as JSON null, so nullable
            // writing needs a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("otp_code")
        intAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OTPPhoneNumberRequest {
        var otp: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "otp_code" appears twice, the later value overwrites the earlier one, so the
                // last one wins.
                0 -> otp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "otp", "otp_code", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OTPPhoneNumberRequest(
            otp = otp ?: throw Util.missingProperty("otp", "otp_code", reader)
        )
    }

    override fun toString(): String {
        // 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21 for
        // the class name and 1 for the closing parenthesis.
        return StringBuilder(43).apply {
            append("GeneratedJsonAdapter(").append("OTPPhoneNumberRequest").append(')')
        }.toString()
    }
}

/*
 * Converts ChangePhoneNumberRequest to and from a JSON object whose only key, "account", holds the
 * phone number as a required string. Reading skips other keys and rejects a null or absent value,
 * and writing emits the single key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePhoneNumberRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePhoneNumberRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("account")

    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "phoneNumber")

    /**
     * 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for "ChangePhoneNumberRequest"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ChangePhoneNumberRequest").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: ChangePhoneNumberRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    /**
     * Errors name both the property and the key. {"account":null} reports phoneNumber/account as
     * an unexpected null inside the loop, and an object without "account" reports it as missing
     * after endObject.
     */
    override fun fromJson(reader: JsonReader): ChangePhoneNumberRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "account", reader)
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
        return ChangePhoneNumberRequest(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
                "account",
                reader)
        )
    }
}

/*
 * Converts NetworkChangePhoneNumberAttribute to and from JSON, using the keys "msg" and
 * "link_step_2" for message and link. The two strings are optional, but "status" must be present
 * as a boolean. fromJson collects values into nullable locals and checks status only after the
 * object closes, throwing if it never arrived.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkChangePhoneNumberAttributeJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkChangePhoneNumberAttribute>() {
    /**
     * Key positions 0, 1 and 2 select message, link and status in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "link_step_2", "status")

    /**
     * Shared by message and link; "message" only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "status")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NetworkChangePhoneNumberAttribute").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkChangePhoneNumberAttribute {
        var message: String? = null
        var link: String? = null
        var status: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableStringAdapter.fromJson(reader)
                // A duplicate status key overwrites the earlier value. The elvis turns a null
                // result into an error that names status.
                2 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"msg":"ok"} reads message but then throws here, because status was never
        // set.
        return NetworkChangePhoneNumberAttribute(
                message = message,
                link = link,
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkChangePhoneNumberAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("msg")
            nullableStringAdapter.toJson(this, value_.message)
            name("link_step_2")
            nullableStringAdapter.toJson(this, value_.link)
            // status is non-null in the model, so a boolean value is always written.
            name("status")
            booleanAdapter.toJson(this, value_.status)
            endObject()
        }
    }
}

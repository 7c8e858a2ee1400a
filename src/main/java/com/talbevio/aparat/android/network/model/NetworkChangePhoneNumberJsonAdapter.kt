/*
 * Outermost mapping for the change-phone-number reply: a required "data" object that wraps the
 * attributes object. Parsing reaches data.attributes.status by handing the nested object to
 * Moshi's attributes adapter. Each level throws for its own missing required key, so a reply
 * lacking any of the three fails.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkChangePhoneNumberJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkChangePhoneNumber>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val networkChangePhoneNumberAttributesAdapter: JsonAdapter<NetworkChangePhoneNumberAttributes> =
            moshi.adapter(NetworkChangePhoneNumberAttributes::class.java, emptySet(), "data")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NetworkChangePhoneNumber").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkChangePhoneNumber {
        // Error messages below name this property "data_", while the JSON key is "data".
        var `data`: NetworkChangePhoneNumberAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "data" throws; with duplicate keys, the last one wins.
                0 -> `data` = networkChangePhoneNumberAttributesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A reply without a "data" key, such as {}, throws here after the object is closed.
        return NetworkChangePhoneNumber(
                data = `data` ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkChangePhoneNumber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("data")
            // data is non-null in the model, so the nested attributes object is always written.
            networkChangePhoneNumberAttributesAdapter.toJson(this, value_.data)
            endObject()
        }
    }
}

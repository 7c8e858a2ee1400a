/*
 * Wraps the change-phone-number attribute object under a required "attributes" key. fromJson
 * passes the nested object to Moshi's NetworkChangePhoneNumberAttribute adapter, so errors about
 * the nested status come from that adapter. This level adds its own errors for a null or absent
 * "attributes". toJson mirrors this and writes a single key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkChangePhoneNumberAttributesJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkChangePhoneNumberAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    /**
     * The adapter type is non-null; the nested object's required status is enforced inside that
     * adapter.
     */
    private val networkChangePhoneNumberAttributeAdapter: JsonAdapter<NetworkChangePhoneNumberAttribute> =
            moshi.adapter(NetworkChangePhoneNumberAttribute::class.java, emptySet(), "attributes")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NetworkChangePhoneNumberAttributes").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkChangePhoneNumberAttributes {
        // The local is singular while the model property is named attributes; both hold the same
        // value.
        var attribute: NetworkChangePhoneNumberAttribute? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "attributes" throws here. A duplicate key keeps the last object
                // read.
                0 -> attribute = networkChangePhoneNumberAttributeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if the object closed without an "attributes" key, for example for {}.
        return NetworkChangePhoneNumberAttributes(
                attributes = attribute ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkChangePhoneNumberAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("attributes")
            // attributes is non-null in the model, so the nested object is always written.
            networkChangePhoneNumberAttributeAdapter.toJson(this, value_.attributes)
            endObject()
        }
    }
}

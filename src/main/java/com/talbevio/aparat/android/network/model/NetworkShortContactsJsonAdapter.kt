/*
 * Decodes a JSON object whose "data" key holds an array into NetworkShortContacts, and encodes it
 * back. The list adapter is built for the parameterized type List<NetworkShortContact>, so Moshi
 * reads each element through the contact adapter. An empty array is accepted, while a null value
 * or an absent key ends in an exception.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkShortContactsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortContacts>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    /**
     * Types.newParameterizedType keeps the element type, which a bare List::class.java would lose.
     */
    private val listOfNetworkShortContactAdapter: JsonAdapter<List<NetworkShortContact>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkShortContact::class.java
            ),
        emptySet(), "data")

    override fun toString(): String {
        // Capacity 42 is the label length: 21 for the prefix, 20 for the class name and 1 for the
        // closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("NetworkShortContacts").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NetworkShortContacts {
        var data_: List<NetworkShortContact>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = listOfNetworkShortContactAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                else -> continue
            }
        }
        // The missing-key check follows endObject, so any keys other than "data" are consumed
        // first.
        reader.endObject()
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return NetworkShortContacts(
                data = data_
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkShortContacts?) {
        // Writing null throws; nullSafe() is needed to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfNetworkShortContactAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

/*
 * Converts NetworkProfileMore to and from a JSON object with the keys "type", "id" and "social".
 * fromJson reads the two string keys through one shared string adapter. It reads the "social"
 * array through a Moshi list adapter for NetworkProfileSocial, which decodes each element, and it
 * skips unknown keys. toJson writes the three keys back in table order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkProfileMoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProfileMore>() {

    /**
     * Positions 0, 1 and 2 select the when branches in fromJson, so any change to this order must
     * be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "social")


    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "moreType")


    /**
     * The parameterized type List<NetworkProfileSocial> lets Moshi build a list adapter that reads
     * a JSON array element by element.
     */
    private val nullableListOfNetworkProfileSocialAdapter: JsonAdapter<List<NetworkProfileSocial>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, NetworkProfileSocial::class.java
            ), emptySet(), "profileSocial"
        )

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("NetworkProfileMore")
            append(')')
        }
    }

    /**
     * A key seen twice keeps its last value, and a missing key leaves its property null.
     */
    override fun fromJson(reader: JsonReader): NetworkProfileMore {
        var moreType1: String? = null
        var id1: String? = null
        var profileSocial1: List<NetworkProfileSocial>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> moreType1 = nullableStringAdapter.fromJson(
                    reader
                )

                1 -> id1 = nullableStringAdapter.fromJson(
                    reader
                )

                2 -> profileSocial1 = nullableListOfNetworkProfileSocialAdapter.fromJson(
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProfileMore(
            moreType = moreType1, id = id1, profileSocial = profileSocial1
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkProfileMore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.moreType)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("social")
        nullableListOfNetworkProfileSocialAdapter.toJson(writer, value.profileSocial)
        writer.endObject()
    }
}

/*
 * Converts one NetworkProfileSocial to and from JSON with the keys "title", "link" and "icon". The
 * two string keys share a single nullable string adapter, and "icon" goes to the adapter Moshi
 * supplies for NetworkSocialIcon. Unmatched keys are skipped. Elements of the "social" array read
 * by NetworkProfileMoreJsonAdapter are of this type.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkProfileSocialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProfileSocial>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "link", "icon")

    /**
     * Although it is named for socialTitle, this adapter also handles socialLink in both
     * directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "socialTitle")

    private val nullableNetworkSocialIconAdapter: JsonAdapter<NetworkSocialIcon?> =
        moshi.adapter(NetworkSocialIcon::class.java, emptySet(), "socialIcon")

    override fun toString(): String {
        // The capacity of 42 is the exact length: 21 prefix characters, the 20-character type name
        // and the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("NetworkProfileSocial")
            append(')')
        }
    }

    /**
     * For input {"title":"a","x":1}, socialTitle becomes "a", socialLink and socialIcon stay null,
     * and "x" is skipped by the -1 branch.
     */
    override fun fromJson(reader: JsonReader): NetworkProfileSocial {
        var socialTitle1: String? = null
        var socialLink1: String? = null
        var socialIcon1: NetworkSocialIcon? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> socialTitle1 = nullableStringAdapter.fromJson(
                    reader
                )

                1 -> socialLink1 = nullableStringAdapter.fromJson(
                    reader
                )

                2 -> socialIcon1 = nullableNetworkSocialIconAdapter.fromJson(
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProfileSocial(
            socialTitle = socialTitle1, socialLink = socialLink1, socialIcon = socialIcon1
        )
    }

    /**
     * A null value throws; otherwise the keys are written in the order title, link, icon.
     */
    override fun toJson(writer: JsonWriter, value: NetworkProfileSocial?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.socialTitle)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.socialLink)
        writer.name("icon")
        nullableNetworkSocialIconAdapter.toJson(writer, value.socialIcon)
        writer.endObject()
    }
}

/*
 * Reads and writes NetworkShortConfigsSmarties as a JSON object with required "token" and "url"
 * keys. The token goes to the NetworkToken adapter Moshi provides and the url to a String adapter.
 * fromJson collects both into nullable locals and skips unknown keys. It throws as soon as either
 * value is null and, once the object is closed, throws if either key was never seen. toJson writes
 * token, then url.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkShortConfigsSmartiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortConfigsSmarties>() {

    /**
     * Option indexes 0 and 1 select the token and url branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "url"
    )

    private val networkTokenAdapter: JsonAdapter<NetworkToken> = moshi.adapter(
        NetworkToken::class.java, emptySet(),
        "token"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "url"
    )

    override fun toString(): String {
        // Capacity 49 matches the label: 21 for the prefix, 27 for the class name and 1 for the
        // closing parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("NetworkShortConfigsSmarties").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NetworkShortConfigsSmarties {
        var token: NetworkToken? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = networkTokenAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                else -> continue
            }
        }
        reader.endObject()
        // The token check runs first, so an object missing both keys reports token.
        if (token == null) {
            throw Util.missingProperty("token", "token", reader)
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        return NetworkShortConfigsSmarties(
            token = token,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkShortConfigsSmarties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        networkTokenAdapter.toJson(writer, value_.token)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}

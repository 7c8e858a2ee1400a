/*
 * Reads and writes NetworkToken as a JSON object with the keys access_token, expires_in,
 * refresh_token and token_type. fromJson collects each value into a local nullable slot and builds
 * the token only after endObject, so key order in the JSON does not matter. A key that is present
 * with a JSON null fails at once with unexpectedNull. A key that never appears fails at the end
 * with missingProperty. toJson forwards to writeToken, which writes all four keys in the same
 * order every time.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkToken>() {
    /**
     * Indices 0 to 3 follow this key order and must stay in step with the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "expires_in", "refresh_token",
                "token_type")

    /**
     * One non-null String adapter is shared by accessToken, refreshToken and tokenType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    /**
     * expires_in must be a JSON number that fits an Int: 3600 reads fine, while a fractional value
     * such as 3600.5 makes reading throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "expiresIn")

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("NetworkToken").append(')')
        }
    }

    @Suppress("DEPRECATION") override fun fromJson(reader: JsonReader): NetworkToken {
        var accessToken: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null
        var tokenType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null access_token throws here instead of waiting for the
                    // missing-property check after the loop.
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "accessToken", "access_token", reader)
                }
                1 -> {
                    expiresIn = intAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull("expiresIn",
                            "expires_in", reader)
                }
                2 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "refreshToken", "refresh_token", reader)
                }
                3 -> {
                    tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tokenType", "token_type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are both skipped; dropping only the name would leave
                    // the value as the next token and break the following selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required slot is checked in turn:
        // {"access_token":"a","expires_in":3600,"refresh_token":"r"} passes the first three checks
        // and throws for tokenType.
        return NetworkToken(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                        "access_token", reader),
                expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in",
                        reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                        "refresh_token", reader),
                tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkToken?) {
        writeToken(writer, value)
    }

    fun writeToken(writer: JsonWriter, value_: NetworkToken?) {
        // A null token is rejected rather than written as JSON null; wrap the adapter with
        // nullSafe for that.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expiresIn)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.endObject()
    }
}

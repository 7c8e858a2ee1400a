/*
 * Converts NetworkUploadTokenRequestBody to and from a JSON object whose two keys must both be
 * present and non-null. Unlike the other adapters here, it reads into nullable locals and checks
 * for presence only after the object closes. As a result, a missing key and an explicit JSON null
 * raise different errors.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkUploadTokenRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkUploadTokenRequestBody>() {
    /**
     * Index 0 is "upload_base_url" and index 1 is "upload_cnt"; the when branches depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("upload_base_url", "upload_cnt")

    /**
     * Although typed as non-nullable String, this adapter still returns null for a JSON null, and
     * the read loop turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uploadBaseUrl")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NetworkUploadTokenRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkUploadTokenRequestBody {
        var uploadBaseUrl: String? = null
        var uploadCnt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null, as in {"upload_base_url":null}, fails here with
                // unexpectedNull, which names both the Kotlin property and the JSON key.
                0 -> uploadBaseUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadBaseUrl", "upload_base_url", reader)
                1 -> uploadCnt = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadCount", "upload_cnt", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs after endObject so every key has had a chance to appear;
        // {"upload_cnt":"3"} reaches this point with uploadBaseUrl still null and throws
        // missingProperty.
        val _result = NetworkUploadTokenRequestBody(
            uploadBaseUrl = uploadBaseUrl ?: throw Util.missingProperty("uploadBaseUrl", "upload_base_url", reader),
            uploadCount = uploadCnt ?: throw Util.missingProperty("uploadCount", "upload_cnt", reader)
        )
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: NetworkUploadTokenRequestBody?) {
        // Null input is rejected; the non-null fields are then written without further checks.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upload_base_url")
        this.stringAdapter.toJson(writer, value_.uploadBaseUrl)
        writer.name("upload_cnt")
        this.stringAdapter.toJson(writer, value_.uploadCount)
        writer.endObject()
    }
}

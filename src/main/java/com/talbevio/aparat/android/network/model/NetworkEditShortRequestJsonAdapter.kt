/*
 * Converts NetworkEditShortRequest to and from JSON with Moshi's streaming API. It requires both
 * properties to be present and non-null, because the target class accepts no null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkEditShortRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkEditShortRequest>() {

    private val options = JsonReader.Options.of("description", "commentPolicy")
    /**
     * Typed as nullable so that a JSON null reaches the elvis checks in fromJson, which report it
     * against the named property.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): NetworkEditShortRequest {
        var description: String? = null
        var commentPolicy: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"description":null}, fails at once through
                // unexpectedNull, which names the property and the reader's path.
                0 -> {
                    description = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("description", "description", reader)
                }
                1 -> {
                    commentPolicy = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentPolicy", "commentPolicy", reader)
                }
                -1 -> {
                    // These are keys not in options; they are skipped so extra fields do not break
                    // decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is caught only here, after the whole object is read, and
        // raises missingProperty. For example, {"description":"x"} fails on commentPolicy.
        return NetworkEditShortRequest(
                description = description ?: throw Util.missingProperty(
                        "description",
                        "description",
                        reader
                ),
                commentPolicy = commentPolicy ?: throw Util.missingProperty(
                        "commentPolicy",
                        "commentPolicy",
                        reader
                )
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkEditShortRequest)"

    override fun toJson(writer: JsonWriter, value_: NetworkEditShortRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("commentPolicy")
        stringAdapter.toJson(writer, value_.commentPolicy)
        writer.endObject()
    }
}

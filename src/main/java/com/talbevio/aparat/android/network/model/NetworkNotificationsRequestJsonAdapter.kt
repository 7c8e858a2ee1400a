/*
 * Converts NetworkNotificationsRequest to and from a JSON object holding a single device_id
 * string. fromJson skips any key other than device_id and throws if device_id is missing or null.
 * toJson writes only that one key, and it rejects a null request.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkNotificationsRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NetworkNotificationsRequest>() {
    /**
     * Only device_id is recognised here; every other key resolves to -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deviceId")


    /**
     * If device_id appears more than once, the last value read is kept. An empty object {} throws
     * missingProperty after the closing brace has been consumed.
     */
    override fun fromJson(reader: JsonReader): NetworkNotificationsRequest {
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkNotificationsRequest(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader)
        )
    }

    /**
     * Passing a null value throws NullPointerException; callers that need null must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkNotificationsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "NetworkNotificationsRequest" + ")"
}

/*
 * Handles the outer JSON envelope for notifications, an object whose only known key is "data". It
 * delegates that value to the NetworkNotificationsData adapter and skips every other key. fromJson
 * fails if "data" is absent or null, and toJson writes exactly one key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkNotificationsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NetworkNotifications>() {
    /**
     * The single entry means selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolving this nested adapter through Moshi picks up whichever adapter is registered for
     * NetworkNotificationsData.
     */
    private val networkNotificationsDataAdapter: JsonAdapter<NetworkNotificationsData> =
            moshi.adapter(NetworkNotificationsData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): NetworkNotifications {
        var networkNotificationsData: NetworkNotificationsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors here label the property as "data_" rather than "data", both for an
                // explicit null and, below, for a missing key.
                0 -> networkNotificationsData =
                        networkNotificationsDataAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkNotifications(
                `data` = networkNotificationsData ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Null input throws instead of writing a JSON null; use nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: NetworkNotifications?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        networkNotificationsDataAdapter.toJson(writer, value.`data`)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "NetworkNotifications" + ")"
}

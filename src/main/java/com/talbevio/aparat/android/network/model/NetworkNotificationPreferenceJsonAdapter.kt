/*
 * Reads and writes the outer preference response, an object whose required "data" key holds
 * NetworkNotificationPreferenceData parsed by the adapter obtained from Moshi. Together with the
 * data and metadata adapters, it unwraps data, then preference, into the settings record. Each
 * level rejects a missing or null child.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkNotificationPreferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkNotificationPreference>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val networkNotificationPreferenceDataAdapter: JsonAdapter<NetworkNotificationPreferenceData> =
        moshi.adapter(
            NetworkNotificationPreferenceData::class.java, emptySet(), "data"
        )

    override fun fromJson(reader: JsonReader): NetworkNotificationPreference {
        reader.beginObject()
        // Null after the loop means no "data" key was read; other keys are skipped and ignored.
        var data: NetworkNotificationPreferenceData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The error names the Kotlin property as "data_" while the JSON key stays
                    // "data".
                    data = networkNotificationPreferenceDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // For example {"data": null} fails inside the loop, whereas {"other": 1} reaches here and
        // throws missingProperty.
        return NetworkNotificationPreference(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null argument throws; use nullSafe to emit JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: NetworkNotificationPreference?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        networkNotificationPreferenceDataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkNotificationPreference)"
}

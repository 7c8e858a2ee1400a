/*
 * Reads and writes the object that holds one required "preference" entry, and passes its contents
 * to the adapter Moshi provides for NetworkNotificationPreferenceMetaData. fromJson skips any
 * other key and fails if preference is null or absent. toJson writes just that one key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkNotificationPreferenceDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkNotificationPreferenceData>() {

    /**
     * There is a single name, so selectName yields 0 for "preference" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preference")

    private val networkNotificationPreferenceMetaDataAdapter: JsonAdapter<NetworkNotificationPreferenceMetaData> =
        moshi.adapter(
            NetworkNotificationPreferenceMetaData::class.java, emptySet(), "preference"
        )

    override fun fromJson(reader: JsonReader): NetworkNotificationPreferenceData {
        reader.beginObject()
        // Stays null until the key is seen; a repeated key replaces the earlier value.
        var preference: NetworkNotificationPreferenceMetaData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once, while an absent key is only caught after
                    // endObject below.
                    preference = networkNotificationPreferenceMetaDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "preference",
                            "preference",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // With {} as input the loop never runs, so this throws missingProperty for preference.
        return NetworkNotificationPreferenceData(
            preference = preference ?: throw Util.missingProperty(
                "preference",
                "preference",
                reader,
            )
        )
    }

    /**
     * A null value throws rather than being written as JSON null; wrap the adapter in nullSafe for
     * that.
     */
    override fun toJson(writer: JsonWriter, value: NetworkNotificationPreferenceData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("preference")
        networkNotificationPreferenceMetaDataAdapter.toJson(writer, value.preference)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkNotificationPreferenceData)"
}

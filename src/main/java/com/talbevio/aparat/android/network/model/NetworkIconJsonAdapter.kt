/*
 * Reads and writes NetworkIcon as a JSON object with the optional keys dark and light, both
 * decoded through one shared nullable String adapter. fromJson makes no presence checks, and any
 * key left unseen stays null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkIconJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkIcon>() {

    override fun toJson(writer: JsonWriter, value: NetworkIcon?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dark")
        this.nullableStringAdapter.toJson(writer, value.dark)
        writer.name("light")
        this.nullableStringAdapter.toJson(writer, value.light)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NetworkIcon {
        reader.beginObject()
        var dark: String? = null
        var light: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null and a missing key both leave the field null, so the result
                // cannot tell the two apart.
                0 -> dark = this.nullableStringAdapter.fromJson(reader)
                1 -> light = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkIcon(
            dark = dark,
            light = light
        )
    }

    /**
     * Capacity 33 matches the result length: 21 prefix characters, 11 name characters and one
     * parenthesis.
     */
    override fun toString() =
        buildString(33) { append("GeneratedJsonAdapter(").append("NetworkIcon").append(')') }

    /**
     * Index 0 is dark and index 1 is light, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dark", "light")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "dark")
}

/*
 * Converts NetworkSocialIcon to and from JSON for Moshi, using one nullable string adapter for
 * both icon fields. Since both fields are optional, fromJson has no presence checks, and an empty
 * object {} yields both icons as null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * data class NetworkSocialIcon (
 *   val darkIcon: String?,
 *   val lightIcon: String?
 * )
 * ```
 */
public class NetworkSocialIconJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSocialIcon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dark", "light")

    /**
     * Labelled darkIcon but reused for lightIcon too; the label only affects lookup error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "darkIcon")

    /**
     * 39 = 21 for the prefix + 17 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkSocialIcon").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkSocialIcon {
        var darkIcon: String? = null
        var lightIcon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing key give the same result, so the two cannot be told
                // apart afterward.
                0 -> darkIcon = nullableStringAdapter.fromJson(reader)
                1 -> lightIcon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkSocialIcon(
            darkIcon = darkIcon,
            lightIcon = lightIcon
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSocialIcon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written in the order dark then light, matching the order in options.
        writer.beginObject()
        writer.name("dark")
        nullableStringAdapter.toJson(writer, value_.darkIcon)
        writer.name("light")
        nullableStringAdapter.toJson(writer, value_.lightIcon)
        writer.endObject()
    }
}

/*
 * Reads and writes one CategoryData item. "text" and "type" are required strings, while "count" is
 * an optional integer. One Options table matches the keys, and its indices drive the when
 * branches. Unknown keys are skipped, and missing required values are reported only after
 * endObject.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkCategoryDataTab_CategoryDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkCategoryDataTab.CategoryData>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, matching the when branches below. It
     * returns -1 when no name matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "type", "count")

    /**
     * Shared by text and type; its name "text" only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The boxed Integer class lets the adapter return null for a JSON null, so count may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("NetworkCategoryDataTab.CategoryData").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCategoryDataTab.CategoryData {
        var text: String? = null
        var type: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                // There is no null check, so a missing "count" and a null "count" both leave count
                // null.
                2 -> count = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"x"} throws for the missing text before type is even checked.
        return NetworkCategoryDataTab.CategoryData(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                count = count
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCategoryDataTab.CategoryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("text")
            stringAdapter.toJson(this, value_.text)
            name("type")
            stringAdapter.toJson(this, value_.type)
            // The "count" name is always written. Whether a null value actually appears depends on
            // the writer's serializeNulls setting.
            name("count")
            nullableIntAdapter.toJson(this, value_.count)
            endObject()
        }
    }
}

/*
 * Converts NetworkFollowersData to and from a JSON object with the keys "data" (a list of
 * integers) and "label" (a string), using Moshi. When reading, keys are matched in any order and
 * kept in local variables. The object is built only after the closing brace, so a missing key
 * fails at the end, while a JSON null fails as soon as it is read. When writing, both keys are
 * emitted in a fixed order.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkFollowersDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkFollowersData>() {
    /**
     * Key order here sets the indices that selectName returns: 0 for "data" and 1 for "label".
     * Reordering it means changing the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "label")

    /**
     * Element type is the boxed Integer. The adapter is fetched from Moshi once, at construction,
     * and reused on every call.
     */
    private val dataAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "data")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toJson(writer: JsonWriter, value: NetworkFollowersData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    /**
     * Duplicate keys are accepted and the last one wins. For example,
     * {"data":[1],"data":[2,3],"label":"x"} yields data [2,3].
     */
    override fun fromJson(reader: JsonReader): NetworkFollowersData {
        reader.beginObject()
        var data: List<Int>? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws right away with the property name, JSON key and
                    // reader path, instead of being treated as absent.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, so the reader is left at the next
                    // key; an extra key such as "color" is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so if both are absent the error names
        // "data".
        return NetworkFollowersData(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    /**
     * Capacity 42 is the exact length of the result: 21 chars for "GeneratedJsonAdapter(", 20 for
     * the type name and 1 for ")".
     */
    override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(").append("NetworkFollowersData").append(')').toString()
}

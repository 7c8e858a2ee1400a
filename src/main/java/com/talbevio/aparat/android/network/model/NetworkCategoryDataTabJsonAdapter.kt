/*
 * Turns a JSON object with a required "data" array into a NetworkCategoryDataTab and back. The
 * array's elements go to whatever CategoryData adapter the Moshi instance supplies, so fromJson
 * hands each list item down to it and toJson writes the list through the same delegate. Unknown
 * keys are skipped, and errors for a null or absent "data" are raised inside fromJson.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkCategoryDataTabJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCategoryDataTab>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType builds the List<CategoryData> type so Moshi can resolve a list
     * adapter for these elements; "categoryData" only labels error messages.
     */
    private val listOfCategoryDataAdapter: JsonAdapter<List<NetworkCategoryDataTab.CategoryData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCategoryDataTab.CategoryData::class.java),
            emptySet(), "categoryData")

    /**
     * The capacity hint equals the exact text length: 21 for the prefix, 22 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkCategoryDataTab").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCategoryDataTab {
        var categoryData: List<NetworkCategoryDataTab.CategoryData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of storing null, because the property is
                // non-null. A repeated "data" key replaces the earlier list.
                0 -> categoryData = listOfCategoryDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("categoryData", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the "data" key never appeared, categoryData is still null and this throws, after the
        // whole object has been consumed.
        return NetworkCategoryDataTab(
            categoryData = categoryData ?: throw Util.missingProperty("categoryData", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCategoryDataTab?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("data")
            listOfCategoryDataAdapter.toJson(this, value_.categoryData)
            endObject()
        }
    }
}

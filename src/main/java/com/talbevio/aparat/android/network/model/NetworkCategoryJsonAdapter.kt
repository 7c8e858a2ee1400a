/*
 * Maps a NetworkCategory whose "data" array is optional. Unlike the tab variant, neither a missing
 * key nor a JSON null raises an error; both give a null categoryData. List elements go to the
 * CategoryData adapter obtained from Moshi.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Nullable list adapter for List<NetworkCategory.CategoryData>; the name "categoryData" only
     * labels errors.
     */
    private val nullableListOfCategoryDataAdapter: JsonAdapter<List<NetworkCategory.CategoryData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    NetworkCategory.CategoryData::class.java), emptySet(), "categoryData")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NetworkCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCategory {
        var categoryData: List<NetworkCategory.CategoryData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate "data" key replaces the earlier list.
                0 -> categoryData = nullableListOfCategoryDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an empty object {} yields NetworkCategory(categoryData = null).
        return NetworkCategory(
                categoryData = categoryData
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return writer.run {
            beginObject()
            name("data")
            // A null categoryData is passed straight through, and the writer's null setting
            // decides whether it is emitted.
            nullableListOfCategoryDataAdapter.toJson(this, value_.categoryData)
            endObject()
        }
    }
}

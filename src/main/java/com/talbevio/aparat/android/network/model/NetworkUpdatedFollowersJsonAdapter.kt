/*
 * Reads and writes NetworkUpdatedFollowers, an object whose single key "data" holds an array of
 * follow items. Reading and writing each element goes through the item adapter that the Moshi
 * instance provides, so the per-item rules apply inside the list. A missing or null "data" fails
 * instead of producing an empty list, while an empty array gives an empty list. toJson forwards to
 * writeFollowers.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkUpdatedFollowersJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUpdatedFollowers>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The parameterized type List<NetworkUpdatedFollowersItem> makes Moshi return a list adapter
     * that delegates each element to the item adapter.
     */
    private val listOfNetworkUpdatedFollowersItemAdapter: JsonAdapter<List<NetworkUpdatedFollowersItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    NetworkUpdatedFollowersItem::class.java), emptySet(), "data")

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("NetworkUpdatedFollowers").append(')')
        }
    }

    @Suppress("DEPRECATION") override fun fromJson(reader: JsonReader): NetworkUpdatedFollowers {
        var data_: List<NetworkUpdatedFollowersItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "data": null throws here; a bad element inside the array makes the list
                    // adapter throw before this assignment.
                    data_ = listOfNetworkUpdatedFollowersItemAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The property data_ maps to the JSON key "data"; if that key never appeared,
        // missingProperty reports it after the whole object is read.
        return NetworkUpdatedFollowers(
                data_ = data_
                        ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkUpdatedFollowers?) {
        writeFollowers(writer, value)
    }

    fun writeFollowers(writer: JsonWriter, value_: NetworkUpdatedFollowers?) {
        // Null is rejected here, so the outer object is always written with its "data" key.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfNetworkUpdatedFollowersItemAdapter.toJson(writer, value_.data_)
        writer.endObject()
    }
}

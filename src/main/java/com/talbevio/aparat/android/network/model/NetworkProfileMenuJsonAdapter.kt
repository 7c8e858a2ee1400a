/*
 * Reads and writes NetworkProfileMenu as a JSON object whose only recognised key is "data".
 * fromJson walks the object key by key, passes the "data" value to a Moshi list adapter for
 * ProfileMenuItem, and skips every other key. toJson writes the object back with that single key.
 * The options table and list adapter are built once per instance and reused by both directions.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkProfileMenuJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProfileMenu>() {

    /**
     * selectName returns 0 for "data" and -1 for any other name, which is what the when branches
     * in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")


    private val nullableListOfProfileMenuItemAdapter:
            JsonAdapter<List<NetworkProfileMenu.ProfileMenuItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, NetworkProfileMenu.ProfileMenuItem::class.java
            ), emptySet(), "dataItem"
        )

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("NetworkProfileMenu")
            append(')')
        }
    }

    /**
     * A missing "data" key leaves dataItem null, and if "data" appears twice the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkProfileMenu {
        var dataItem1: List<NetworkProfileMenu.ProfileMenuItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dataItem1 = nullableListOfProfileMenuItemAdapter.fromJson(
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProfileMenu(
            dataItem = dataItem1
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkProfileMenu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfProfileMenuItemAdapter.toJson(writer, value.dataItem)
        writer.endObject()
    }
}

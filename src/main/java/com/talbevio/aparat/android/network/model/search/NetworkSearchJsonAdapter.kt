/*
 * Reads and writes NetworkSearch as a JSON object holding a "data" array of NetworkSearchData and
 * a "meta" object, each handled by a Moshi adapter looked up once when this adapter is built. Both
 * keys are required. fromJson collects them in local variables while scanning keys in any order
 * and builds the result after endObject. toJson always writes "data" before "meta".
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkSearchJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")
    /**
     * Types.newParameterizedType builds the List<NetworkSearchData> type, so Moshi returns an
     * adapter that converts each element rather than one for a raw List.
     */
    private val listOfDataAdapter: JsonAdapter<List<NetworkSearchData>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NetworkSearchData::class.java
        ),
        emptySet(),
        "data"
    )
    private val metaAdapter: JsonAdapter<NetworkSearchMeta?> =
        moshi.adapter(NetworkSearchMeta::class.java, emptySet(), "networkSearchMeta")
    override fun fromJson(reader: JsonReader): NetworkSearch {
        reader.beginObject()
        var data: List<NetworkSearchData>? = null
        var meta: NetworkSearchMeta? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = listOfDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                // The JSON key "meta" maps to the property networkSearchMeta, and both names
                // appear in the error message when the value is null or missing.
                1 -> meta = metaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("networkSearchMeta", "meta", reader)
                -1 -> {
                    // Skipping both the unknown name and its value leaves the reader positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkSearch(
            data ?: throw Util.missingProperty("data_", "data", reader),
            meta ?: throw Util.missingProperty("networkSearchMeta", "meta", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: NetworkSearch?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)
        writer.name("meta")
        metaAdapter.toJson(writer, value.networkSearchMeta)
        writer.endObject()
    }
    override fun toString(): String =
        buildString(35) {
                append("GeneratedJsonAdapter(").append("NetworkSearch").append(')')
            }
}

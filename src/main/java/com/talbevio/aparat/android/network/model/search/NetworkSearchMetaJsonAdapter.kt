/*
 * Reads and writes NetworkSearchMeta as a JSON object with two required string keys,
 * "link_collect_data" and "uuid", which share one String adapter. Keys may arrive in any order and
 * unknown ones are skipped. A null value throws on the spot, and an absent key throws after
 * endObject when the constructor arguments are checked.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSearchMetaJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchMeta>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("link_collect_data", "uuid")
    /**
     * The third argument only labels the adapter lookup, and the same instance also reads and
     * writes "uuid".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "linkCollectData")
    override fun fromJson(reader: JsonReader): NetworkSearchMeta {
        reader.beginObject()
        var linkCollectData: String? = null
        var uuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> linkCollectData =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "linkCollectData",
                        "link_collect_data",
                        reader
                    )
                1 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty takes the Kotlin property name first and the JSON key second, so the
        // message shows both linkCollectData and link_collect_data.
        return NetworkSearchMeta(
            linkCollectData
                ?: throw Util.missingProperty("linkCollectData", "link_collect_data", reader),
            uuid
                ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: NetworkSearchMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link_collect_data")
        stringAdapter.toJson(writer, value.linkCollectData)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
    /**
     * Capacity 39 equals the label length: a 21-character prefix, the 17-character type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
                append("GeneratedJsonAdapter(").append("NetworkSearchMeta").append(')')
            }
}

/*
 * Converts Advertise objects to and from a JSON object with six optional string fields, all read
 * and written through one shared nullable String adapter. toJson emits the keys in a fixed order.
 * fromJson accepts them in any order, matches each name against the options table by index and
 * skips unknown keys.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertiseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Advertise>() {

    /**
     * Key order here fixes the indices that fromJson switches on: 0 is "linkVast" and 5 is "type".
     * Inserting or reordering a name means renumbering the when branches to match.
     */
    private val options = JsonReader.Options.of("linkVast",
        "link",
        "pauseAd",
        "boostAd",
        "syncReplaceAd",
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "linkVast")

    /**
     * 31 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 9 of
     * "Advertise" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Advertise").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: Advertise?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkVast")
        nullableStringAdapter.toJson(writer, value_.linkVast)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("pauseAd")
        nullableStringAdapter.toJson(writer, value_.pauseAd)
        writer.name("boostAd")
        nullableStringAdapter.toJson(writer, value_.boostAd)
        writer.name("syncReplaceAd")
        nullableStringAdapter.toJson(writer, value_.syncReplaceAd)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Every field starts as null, so a missing key, an explicit JSON null or an empty object all
     * yield null for that property. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): Advertise {
        var linkVast: String? = null
        var link: String? = null
        var pauseAd: String? = null
        var boostAd: String? = null
        var syncReplaceAd: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> linkVast = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableStringAdapter.fromJson(reader)
                2 -> pauseAd = nullableStringAdapter.fromJson(reader)
                3 -> boostAd = nullableStringAdapter.fromJson(reader)
                4 -> syncReplaceAd = nullableStringAdapter.fromJson(reader)
                5 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Advertise(
            linkVast = linkVast,
            link = link,
            pauseAd = pauseAd,
            boostAd = boostAd,
            syncReplaceAd = syncReplaceAd,
            type = type
        )
    }
}

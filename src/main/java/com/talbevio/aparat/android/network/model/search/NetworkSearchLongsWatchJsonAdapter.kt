/*
 * Converts NetworkSearchLongsWatch to and from JSON. One shared String adapter handles the four
 * text fields and one boxed Int adapter handles the two numeric ones. Because every property is
 * nullable, fromJson never throws for absent or null keys, and anything missing stays null. toJson
 * always writes all six keys in the same order as the options table, emitting JSON null for null
 * properties.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSearchLongsWatchJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkSearchLongsWatch>() {
    /**
     * selectName returns indices 0 to 5 in this order, and the when branches below depend on it,
     * so inserting a key here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "monthWatch",
        "watchTimeMinStr",
        "durationPercentWatch",
        "avgWatchDuration",
        "avgWatchDurationLabel"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Int::class.javaObjectType requests java.lang.Integer, so the adapter can yield null instead
     * of a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "durationPercentWatch")
    override fun fromJson(reader: JsonReader): NetworkSearchLongsWatch {
        reader.beginObject()
        var text: String? = null
        var monthWatch: String? = null
        var minWatchTime: String? = null
        var durationPercentWatch: Int? = null
        var averageWatchDurationInMin: Int? = null
        var averageWatchDurationLabel: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                1 -> monthWatch = stringAdapter.fromJson(reader)
                2 -> minWatchTime = stringAdapter.fromJson(reader)
                // For example, {"durationPercentWatch": 75} yields 75, {"durationPercentWatch":
                // null} yields null, and a missing key leaves the initial null.
                3 -> durationPercentWatch = nullableIntAdapter.fromJson(reader)
                4 -> averageWatchDurationInMin = nullableIntAdapter.fromJson(reader)
                5 -> averageWatchDurationLabel = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkSearchLongsWatch(
            text,
            monthWatch,
            minWatchTime,
            durationPercentWatch,
            averageWatchDurationInMin,
            averageWatchDurationLabel
        )
    }
    override fun toJson(writer: JsonWriter, value: NetworkSearchLongsWatch?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("monthWatch")
        stringAdapter.toJson(writer, value.monthWatch)
        writer.name("watchTimeMinStr")
        stringAdapter.toJson(writer, value.minWatchTime)
        writer.name("durationPercentWatch")
        nullableIntAdapter.toJson(writer, value.durationPercentWatch)
        writer.name("avgWatchDuration")
        nullableIntAdapter.toJson(writer, value.averageWatchDurationInMin)
        writer.name("avgWatchDurationLabel")
        stringAdapter.toJson(writer, value.averageWatchDurationLabel)
        writer.endObject()
    }
    override fun toString(): String =
        buildString(45) {
                append("GeneratedJsonAdapter(").append("NetworkSearchLongsWatch")
                    .append(')')
            }
}

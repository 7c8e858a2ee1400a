/*
 * Converts the watch-statistics object of a list video between JSON and NetworkListVideo.Watch
 * with Moshi. fromJson reads the object's keys once and matches each one against a fixed name
 * table. It keeps each decoded value in a local and then builds Watch from those locals. toJson
 * writes the same five keys back in table order. Every field is optional, so an absent key stays
 * null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkListVideo_WatchJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkListVideo.Watch>() {

    /**
     * Each key's position is the index selectName returns, so this order must match the when
     * branches in fromJson. The key "watchTimeMinStr" fills the property minWatchTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "durationPercentWatch",
        "watchTimeMinStr",
        "averageWatchDurationInMin",
        "averageWatchDurationLabel",
        "text"
    )

    /**
     * Both integer fields, durationPercentWatch and averageWatchDurationInMin, use this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "durationPercentWatch")

    /**
     * The three string fields use this adapter: minWatchTime, averageWatchDurationLabel and text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "minWatchTime")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkListVideo.Watch)"

    override fun fromJson(reader: JsonReader): NetworkListVideo.Watch {
        var durationPercentWatch: Int? = null
        var minWatchTime: String? = null
        var averageWatchDurationInMin: Int? = null
        var averageWatchDurationLabel: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> durationPercentWatch = nullableIntAdapter.fromJson(reader)
                1 -> minWatchTime = nullableStringAdapter.fromJson(reader)
                2 -> averageWatchDurationInMin = nullableIntAdapter.fromJson(reader)
                3 -> averageWatchDurationLabel = nullableStringAdapter.fromJson(reader)
                4 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value puts the reader at the next name, so an
                    // unknown key with a nested object or array is passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared is still null here, so {} yields a Watch with all five
        // fields null.
        return NetworkListVideo.Watch(
            durationPercentWatch = durationPercentWatch,
            minWatchTime = minWatchTime,
            averageWatchDurationInMin = averageWatchDurationInMin,
            averageWatchDurationLabel = averageWatchDurationLabel,
            text = text
        )
    }

    /**
     * The names written here match the options table, so the output reads back through fromJson.
     * Whether the name of a null field appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkListVideo.Watch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("durationPercentWatch")
        nullableIntAdapter.toJson(writer, value_.durationPercentWatch)
        writer.name("watchTimeMinStr")
        nullableStringAdapter.toJson(writer, value_.minWatchTime)
        writer.name("averageWatchDurationInMin")
        nullableIntAdapter.toJson(writer, value_.averageWatchDurationInMin)
        writer.name("averageWatchDurationLabel")
        nullableStringAdapter.toJson(writer, value_.averageWatchDurationLabel)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}

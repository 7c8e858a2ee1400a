/*
 * Converts WatchTimeEventRequest to and from a flat JSON object through Moshi. The constructor
 * gets one delegate adapter per value type from the supplied Moshi, and both directions share
 * these adapters along with the key list in options. fromJson collects each recognised key into a
 * nullable local and skips unknown keys. It then builds the object only if all thirteen keys were
 * present and non-null. toJson hands off to writeRequest, which emits the same thirteen keys in a
 * fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WatchTimeEventRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WatchTimeEventRequest>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 12
     * branches in fromJson; moving or inserting a key without renumbering those branches would
     * store values in the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "tech",
            "speed",
            "watch_time",
            "drop_frames",
            "stalled_cnt",
            "completed",
            "buffer_length",
            "is_focus_tab",
            "current_state",
            "is_auto_quality",
            "player_resolution",
            "current_player_time",
            "traffic_source_details"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "tech"
        )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.javaPrimitiveType,
            emptySet(),
            "speed"
        )

    /**
     * Each value type has one adapter shared by every property of that type, and the last argument
     * names only the first such property; for example, intAdapter also serves drop_frames,
     * stalled_cnt, buffer_length and current_player_time.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "watchTime"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "completed"
        )

    /**
     * The capacity of 43 is the exact result length: 21 characters for GeneratedJsonAdapter(, 21
     * for WatchTimeEventRequest and one for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("WatchTimeEventRequest")
            append(')')
        }

    /**
     * Delegates to writeRequest, which callers can also invoke directly; a null value throws there
     * rather than writing JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: WatchTimeEventRequest?
    ) = writeRequest(writer, value)

    override fun fromJson(reader: JsonReader): WatchTimeEventRequest {
        reader.beginObject()

        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared; a repeated key simply overwrites the earlier value.
        var tech: String? = null
        var speed: Float? = null
        var watchTime: Int? = null
        var dropFrames: Int? = null
        var stalledCnt: Int? = null
        var completed: Boolean? = null
        var bufferLength: Int? = null
        var isFocusTab: Boolean? = null
        var currentState: String? = null
        var isAutoQuality: Boolean? = null
        var playerResolution: String? = null
        var currentPlayerTime: Int? = null
        var trafficSourceDetails: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value is rejected at once through
                // Util.unexpectedNull, whose exception names both the Kotlin property and the JSON
                // key.
                0 ->
                    tech =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tech", "tech", reader)

                1 ->
                    speed =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)

                2 ->
                    watchTime =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watchTime", "watch_time", reader)

                3 ->
                    dropFrames =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropFrames", "drop_frames", reader)

                4 ->
                    stalledCnt =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stalledCnt", "stalled_cnt", reader)

                5 ->
                    completed =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed", reader)

                6 ->
                    bufferLength =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferLength", "buffer_length", reader)

                7 ->
                    isFocusTab =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFocusTab", "is_focus_tab", reader)

                8 ->
                    currentState =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentState", "current_state", reader)

                9 ->
                    isAutoQuality =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoQuality", "is_auto_quality", reader)

                10 ->
                    playerResolution =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerResolution", "player_resolution", reader)

                11 ->
                    currentPlayerTime =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPlayerTime", "current_player_time", reader)

                12 ->
                    trafficSourceDetails =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trafficSourceDetails", "traffic_source_details", reader)

                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so both the
                    // name and its value, including any nested object or array, must be skipped
                    // before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The whole object is consumed before any missing-key check, so the reader is already past
        // the closing brace when a missingProperty exception is thrown.
        reader.endObject()

        // Every property is required: for example, JSON that lacks current_state fails here with
        // an exception naming currentState and current_state instead of building a partial
        // request.
        return WatchTimeEventRequest(
            tech = tech ?: throw Util.missingProperty("tech", "tech", reader),
            speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
            watchTime = watchTime ?: throw Util.missingProperty("watchTime", "watch_time", reader),
            dropFrames = dropFrames ?: throw Util.missingProperty("dropFrames", "drop_frames", reader),
            stalledCnt = stalledCnt ?: throw Util.missingProperty("stalledCnt", "stalled_cnt", reader),
            completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
            bufferLength = bufferLength ?: throw Util.missingProperty("bufferLength", "buffer_length", reader),
            isFocusTab = isFocusTab ?: throw Util.missingProperty("isFocusTab", "is_focus_tab", reader),
            currentState = currentState ?: throw Util.missingProperty("currentState", "current_state", reader),
            isAutoQuality = isAutoQuality ?: throw Util.missingProperty("isAutoQuality", "is_auto_quality", reader),
            playerResolution = playerResolution ?: throw Util.missingProperty("playerResolution", "player_resolution", reader),
            currentPlayerTime = currentPlayerTime ?: throw Util.missingProperty("currentPlayerTime", "current_player_time", reader),
            trafficSourceDetails =
                trafficSourceDetails
                    ?: throw Util.missingProperty("trafficSourceDetails", "traffic_source_details", reader)
        )
    }

    fun writeRequest(
        writer: JsonWriter,
        value: WatchTimeEventRequest?
    ) {
        // A non-null value is a precondition; wrapping this adapter with nullSafe() lets a null
        // request be written as JSON null instead of reaching this throw.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in the same order as the options list and under the same names that
        // fromJson accepts, so fromJson can read this output back.
        writer.beginObject()

        writer.name("tech")
        stringAdapter.toJson(writer, value.tech)

        writer.name("speed")
        floatAdapter.toJson(writer, value.speed)

        writer.name("watch_time")
        intAdapter.toJson(writer, value.watchTime)

        writer.name("drop_frames")
        intAdapter.toJson(writer, value.dropFrames)

        writer.name("stalled_cnt")
        intAdapter.toJson(writer, value.stalledCnt)

        writer.name("completed")
        booleanAdapter.toJson(writer, value.completed)

        writer.name("buffer_length")
        intAdapter.toJson(writer, value.bufferLength)

        writer.name("is_focus_tab")
        booleanAdapter.toJson(writer, value.isFocusTab)

        writer.name("current_state")
        stringAdapter.toJson(writer, value.currentState)

        writer.name("is_auto_quality")
        booleanAdapter.toJson(writer, value.isAutoQuality)

        writer.name("player_resolution")
        stringAdapter.toJson(writer, value.playerResolution)

        writer.name("current_player_time")
        intAdapter.toJson(writer, value.currentPlayerTime)

        writer.name("traffic_source_details")
        stringAdapter.toJson(writer, value.trafficSourceDetails)

        // Closes the object opened above; every property is written each time, and no key is ever
        // omitted.
        writer.endObject()
    }
}

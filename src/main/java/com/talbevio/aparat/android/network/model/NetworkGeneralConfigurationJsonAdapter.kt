/*
 * Converts NetworkGeneralConfiguration to and from a JSON object with five required keys. fromJson
 * walks the object once and maps each key to an index through options. It decodes each value with
 * one of three delegate adapters taken from the Moshi instance at construction. It builds the data
 * class only after checking that every field was seen. toJson writes the same five keys in a fixed
 * order through the same delegates.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkGeneralConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkGeneralConfiguration>() {

    override fun toJson(writer: JsonWriter, value: NetworkGeneralConfiguration?) {
        if (value == null) {
            // The value type is non-null, so a null value is refused here; callers that may hold
            // null must go through the nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("video_duration_range")
        this.listOfIntAdapter.toJson(writer, value.videoDurationRange)
        writer.name("video_size_maximum")
        this.longAdapter.toJson(writer, value.videoSizeMaximum)
        writer.name("video_aspect_ratio")
        this.stringAdapter.toJson(writer, value.videoAspectRatio)
        writer.name("video_second_aspect_ratio")
        this.stringAdapter.toJson(writer, value.videoSecondAspectRatio)
        writer.name("ffprobe_command")
        this.stringAdapter.toJson(writer, value.ffProbeCommand)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NetworkGeneralConfiguration {
        reader.beginObject()
        var videoDurationRange: List<Int>? = null
        var videoSizeMaximum: Long? = null
        var videoAspectRatio: String? = null
        var videoSecondAspectRatio: String? = null
        var ffProbeCommand: String? = null
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 if the key is not
            // there. For example, "video_aspect_ratio" yields 2 and lands in the stringAdapter
            // branch. A repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                // A key present with an explicit JSON null fails right here, before the object
                // ends. An absent key is caught later by the missing-property checks.
                0 -> videoDurationRange = this.listOfIntAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoDurationRange", "video_duration_range", reader)
                1 -> videoSizeMaximum = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoSizeMaximum", "video_size_maximum", reader)
                2 -> videoAspectRatio = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoAspectRatio", "video_aspect_ratio", reader)
                3 -> videoSecondAspectRatio = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "videoSecondAspectRatio",
                        "video_second_aspect_ratio",
                        reader
                    )
                4 -> ffProbeCommand = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ffProbeCommand", "ffprobe_command", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the reader stays
                    // positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so the whole object is read first; the first absent
        // key in this order is the one reported.
        if (videoDurationRange == null) {
            throw Util.missingProperty("videoDurationRange", "video_duration_range", reader)
        }
        if (videoSizeMaximum == null) {
            throw Util.missingProperty("videoSizeMaximum", "video_size_maximum", reader)
        }
        if (videoAspectRatio == null) {
            throw Util.missingProperty("videoAspectRatio", "video_aspect_ratio", reader)
        }
        if (videoSecondAspectRatio == null) {
            throw Util.missingProperty(
                "videoSecondAspectRatio",
                "video_second_aspect_ratio",
                reader
            )
        }
        if (ffProbeCommand == null) {
            throw Util.missingProperty("ffProbeCommand", "ffprobe_command", reader)
        }
        return NetworkGeneralConfiguration(
            videoDurationRange = videoDurationRange,
            videoSizeMaximum = videoSizeMaximum.toLong(),
            videoAspectRatio = videoAspectRatio,
            videoSecondAspectRatio = videoSecondAspectRatio,
            ffProbeCommand = ffProbeCommand
        )
    }

    /**
     * Capacity 49 is the exact length of the result: 21 characters of prefix, 27 of class name and
     * one closing parenthesis.
     */
    override fun toString() =
        buildString(49) { append("GeneratedJsonAdapter(").append("NetworkGeneralConfiguration").append(')') }

    /**
     * The order of these names defines the indices matched in fromJson; reordering them without
     * changing the when branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "video_duration_range", "video_size_maximum",
            "video_aspect_ratio", "video_second_aspect_ratio", "ffprobe_command"
        )

    /**
     * No length or ordering check is made on this list, so any number of integers is accepted.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter<List<Int>>(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "videoDurationRange"
        )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "videoSizeMaximum")
    /**
     * One String adapter serves all three string fields; the last argument names only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "videoAspectRatio")
}

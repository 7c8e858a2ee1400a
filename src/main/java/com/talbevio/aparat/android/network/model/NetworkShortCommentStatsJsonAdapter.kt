/*
 * Converts a JSON object with "likes_count" and "replies_count" to and from
 * NetworkShortCommentStats. The constructor gets one Int adapter from Moshi and reuses it for both
 * counts. fromJson gathers both counts into nullable locals, then builds the stats object once the
 * object is closed. toJson writes the two keys in fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkShortCommentStatsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortCommentStats>() {
    /**
     * selectName returns 0 for "likes_count" and 1 for "replies_count", matching the branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "likes_count",
        "replies_count"
    )

    /**
     * Uses the primitive Int type and serves both counts. The trailing name only labels Moshi
     * lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "likesCount"
    )

    /**
     * Nullable locals distinguish an absent key from a read value. Unknown keys are skipped and
     * repeated keys keep the last value. For example,
     * {"likes_count":3,"extra":1,"replies_count":0} gives likesCount 3 and repliesCount 0.
     */
    override fun fromJson(reader: JsonReader): NetworkShortCommentStats {
        reader.beginObject()

        var likesCount: Int? = null
        var repliesCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null count is rejected here, unlike an absent key, which is reported
                // after the loop.
                0 -> likesCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "likesCount",
                    "likes_count",
                    reader
                )

                1 -> repliesCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "repliesCount",
                    "replies_count",
                    reader
                )

                else -> {
                    // no-op
                }
            }
        }

        reader.endObject()
        // Both counts are required, so a missing key throws missingProperty with both names.
        return NetworkShortCommentStats(
            likesCount = likesCount ?: throw missingProperty(
                "likesCount",
                "likes_count",
                reader
            ),
            repliesCount = repliesCount ?: throw missingProperty(
                "repliesCount",
                "replies_count",
                reader
            ),
        )
    }

    /**
     * A null value throws, so writing a nullable stats object needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkShortCommentStats?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("likes_count")
        intAdapter.toJson(writer, value.likesCount)
        writer.name("replies_count")
        intAdapter.toJson(writer, value.repliesCount)
        writer.endObject()
    }

    /**
     * 21 + 24 + 1 = 46, the returned label's length.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("NetworkShortCommentStats")
        append(')')
    }
}

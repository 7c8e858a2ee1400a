/*
 * Reads and writes NetworkFollowersSeries as a JSON object with one key, "follower". The nested
 * object is passed to the NetworkFollowersData adapter that Moshi supplies. Other keys are
 * skipped. A null or missing "follower" ends the read with an exception.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkFollowersSeriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkFollowersSeries>() {
    /**
     * The only option, so selectName returns 0 for "follower" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("follower")

    /**
     * Nested values go through whatever adapter Moshi returns for NetworkFollowersData, which may
     * be NetworkFollowersDataJsonAdapter if it is registered.
     */
    private val followerAdapter: JsonAdapter<NetworkFollowersData> = moshi.adapter(NetworkFollowersData::class.java, emptySet(), "follower")

    override fun toJson(writer: JsonWriter, value: NetworkFollowersSeries?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("follower")
        followerAdapter.toJson(writer, value.follower)
        writer.endObject()
    }

    /**
     * If "follower" appears twice, the second object replaces the first.
     */
    override fun fromJson(reader: JsonReader): NetworkFollowersSeries {
        reader.beginObject()
        var follower: NetworkFollowersData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Failures inside the nested object, such as a missing "label", surface from
                    // this call before this loop continues.
                    follower = followerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("follower", "follower", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the check below, so the whole object is consumed even when
        // "follower" turns out to be missing.
        reader.endObject()
        return NetworkFollowersSeries(
            follower = follower ?: throw Util.missingProperty("follower", "follower", reader)
        )
    }

    /**
     * Capacity 44 is 21 for "GeneratedJsonAdapter(", 22 for the type name and 1 for ")".
     */
    override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(").append("NetworkFollowersSeries").append(')').toString()
}

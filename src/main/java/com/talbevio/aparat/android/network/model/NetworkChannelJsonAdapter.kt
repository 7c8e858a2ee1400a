/*
 * Converts NetworkChannel to and from a JSON object by hand, matching key names through a
 * precomputed options table. Reading collects each known key into a local variable and skips
 * everything else, then builds the data class positionally at the end. Writing emits the seven
 * keys in a fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkChannelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkChannel>() {

    /**
     * The index order here drives the when branches in fromJson: position 0 is id, 4 is
     * priority_type and 6 is follow.
     */
    private val options = JsonReader.Options.of(
        "id",
        "username",
        "displayName",
        "avatar",
        "priority_type",
        "follower_cnt",
        "follow",
    )
    /**
     * A single nullable String adapter is shared by all six string keys.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val nullableNetworkFollowWrapperAdapter = moshi.adapter<NetworkFollowWrapper?>(NetworkFollowWrapper::class.java, emptySet(), "follow")

    override fun fromJson(reader: JsonReader): NetworkChannel {
        var id: String? = null
        var username: String? = null
        var displayName: String? = null
        var avatar: String? = null
        var badge: String? = null
        var subscribers: String? = null
        var follow: NetworkFollowWrapper? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and such a name and its value are
            // skipped, so extra fields in the input do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> username = nullableStringAdapter.fromJson(reader)
                2 -> displayName = nullableStringAdapter.fromJson(reader)
                3 -> avatar = nullableStringAdapter.fromJson(reader)
                // priority_type is read into badge and follower_cnt into subscribers; only their
                // position in the constructor call below ties them to priorityType and
                // followerCount.
                4 -> badge = nullableStringAdapter.fromJson(reader)
                5 -> subscribers = nullableStringAdapter.fromJson(reader)
                6 -> follow = nullableNetworkFollowWrapperAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys missing from the input leave their locals null, and a repeated key keeps its last
        // value.
        return NetworkChannel(id, username, displayName, avatar, badge, subscribers, follow)
    }

    override fun toJson(writer: JsonWriter, value: NetworkChannel?) {
        // A null value is rejected here, so callers that need null output must wrap this adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("username"); nullableStringAdapter.toJson(writer, value.username)
        writer.name("displayName"); nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("avatar"); nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("priority_type"); nullableStringAdapter.toJson(writer, value.priorityType)
        writer.name("follower_cnt"); nullableStringAdapter.toJson(writer, value.followerCount)
        writer.name("follow"); nullableNetworkFollowWrapperAdapter.toJson(writer, value.follow)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkChannel)"
}

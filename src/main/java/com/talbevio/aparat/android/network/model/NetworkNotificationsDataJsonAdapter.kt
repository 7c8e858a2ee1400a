/*
 * Reads and writes NetworkNotificationsData as a JSON object with the keys count, from and
 * notifications. Decoding each list element is handed to a parameterized List adapter that Moshi
 * resolves once at construction. Two int fields share a single primitive int adapter. fromJson
 * rejects explicit nulls and skips unknown keys, and it requires all three keys before
 * constructing the object; toJson writes all three back in a fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkNotificationsDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NetworkNotificationsData>() {
    /**
     * Branch indices 0 to 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "from",
            "notifications")

    /**
     * The primitive int adapter is shared by count and from and does not accept JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "count")

    /**
     * Types.newParameterizedType builds List<NetworkNotification> so that Moshi can find the
     * element adapter; each array entry is decoded through it.
     */
    private val listOfNetworkNotificationAdapter: JsonAdapter<List<NetworkNotification>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkNotification::class.java),
                    emptySet(), "notifications")

    /**
     * For example, {"count":3,"from":0} with no notifications key finishes the loop but throws
     * missingProperty for notifications. An empty array is accepted and yields an empty list.
     */
    override fun fromJson(reader: JsonReader): NetworkNotificationsData {
        var count: Int? = null
        var from: Int? = null
        var notifications: List<NetworkNotification>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> from = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("from", "from", reader)
                2 -> notifications = listOfNetworkNotificationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notifications", "notifications", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required-field checks run.
        reader.endObject()
        return NetworkNotificationsData(
                count = count ?: throw Util.missingProperty("count", "count", reader),
                from = from ?: throw Util.missingProperty("from", "from", reader),
                notifications = notifications ?: throw Util.missingProperty("notifications", "notifications", reader)
        )
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value: NetworkNotificationsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written in this order.
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("from")
        intAdapter.toJson(writer, value.from)
        writer.name("notifications")
        listOfNetworkNotificationAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "NetworkNotificationsData" + ")"
}

/*
 * Reads and writes a notification as a JSON object through Moshi. fromJson walks the object's keys
 * once, matches each against options and hands its value to one of four delegate adapters taken
 * from the Moshi instance passed in. It then builds NetworkNotification, requiring every field
 * except metaData. toJson writes all nine keys in a fixed order through the same delegates, using
 * the same JSON names that fromJson reads.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkNotification>() {
    /**
     * selectName returns a key's position in this list, so the numbered when branches in fromJson
     * depend on this exact order; adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "actor",
        "date",
        "like_count",
        "message",
        "entity_id",
        "event",
        "entity_type",
        "meta_data"
    )

    /**
     * One String adapter serves all six string fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    private val networkShortUserAdapter: JsonAdapter<NetworkShortUser> =
        moshi.adapter<NetworkShortUser>(
            NetworkShortUser::class.java, emptySet(), "actor"
        )

    /**
     * Backs like_count only; the local likeCount in fromJson stays nullable so that it can record
     * whether the key was seen.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet(), "likeCount"
    )

    /**
     * The only delegate whose result may be null, because metaData is the one optional field.
     */
    private val nullableNetworkNotificationMetaDataAdapter: JsonAdapter<NetworkNotificationMetaData?> = moshi.adapter<NetworkNotificationMetaData?>(
        NetworkNotificationMetaData::class.java, emptySet(), "metaData"
    )

    /**
     * Locals start null so that, after the loop, null means the key never appeared; a key repeated
     * in the input overwrites its earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): NetworkNotification {
        reader.beginObject()
        var id: String? = null
        var actor: NetworkShortUser? = null
        var date: String? = null
        var likeCount: Int? = null
        var message: String? = null
        var entityId: String? = null
        var event: String? = null
        var entityType: String? = null
        var metaData: NetworkNotificationMetaData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name gives -1 without being consumed, so the name is skipped
                    // before its value; for example an extra "unread": true pair is dropped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key throws as soon as it is read, and the error
                    // names both the Kotlin property and the JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    actor = networkShortUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actor", "actor", reader
                    )
                }
                2 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date", "date", reader
                    )
                }
                3 -> {
                    // For example "like_count": null stops parsing here and reports likeCount and
                    // like_count.
                    likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "likeCount", "like_count", reader
                    )
                }
                4 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader
                    )
                }
                5 -> {
                    entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "entityId", "entity_id", reader
                    )
                }
                6 -> {
                    event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "event", "event", reader
                    )
                }
                7 -> {
                    entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "entityType", "entity_type", reader
                    )
                }
                // Unlike the other branches, a JSON null is accepted and stored here, and it even
                // replaces a metaData read from an earlier duplicate key.
                8 -> {
                    // Note: This has a nullable type
                    metaData = nullableNetworkNotificationMetaDataAdapter.fromJson(reader)
                }
            }
        }
        // After the closing brace is consumed, the absence checks run in argument order, so with
        // both id and date absent only id is reported; an absent meta_data just leaves metaData
        // null.
        reader.endObject()
        return NetworkNotification(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            actor = actor ?: throw Util.missingProperty("actor", "actor", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            likeCount = likeCount ?: throw Util.missingProperty("likeCount", "like_count", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            entityId = entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader),
            entityType = entityType ?: throw Util.missingProperty("entityType", "entity_type",
                    reader),
            metaData = metaData
        )
    }

    /**
     * A null notification is rejected outright instead of being written as JSON null; callers who
     * need that must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: NetworkNotification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same snake_case form that options reads, so renaming one side
        // but not the other breaks a write-then-read round trip.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("actor")
        networkShortUserAdapter.toJson(writer, value.actor)

        writer.name("date")
        stringAdapter.toJson(writer, value.date)

        writer.name("like_count")
        intAdapter.toJson(writer, value.likeCount)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("entity_id")
        stringAdapter.toJson(writer, value.entityId)

        writer.name("event")
        stringAdapter.toJson(writer, value.event)

        writer.name("entity_type")
        stringAdapter.toJson(writer, value.entityType)

        // meta_data is written even when metaData is null, because the null is passed to the
        // nullable delegate rather than the key being left out.
        writer.name("meta_data")
        nullableNetworkNotificationMetaDataAdapter.toJson(writer, value.metaData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkNotification)"
    }
}

/*
 * Converts NetworkNotificationPreferenceMetaData to and from a flat JSON object with seven keys,
 * mapping snake_case keys such as device_id and reply_comment onto the Kotlin properties deviceId
 * and replayComment. The `options` table and the two shared delegate adapters are built once in
 * the constructor and reused on every call. fromJson collects each recognised key into a nullable
 * local and skips unknown keys. It builds the object only after the closing brace, once all seven
 * values are known. toJson writes the same seven keys back in one fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkNotificationPreferenceMetaDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NetworkNotificationPreferenceMetaData>() {
    /**
     * selectName returns a key's position in this list, so the `when` branches 0 to 6 in fromJson
     * depend on this exact order. Inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "like", "share", "comment",
            "device_id", "like_comment", "reply_comment")

    /**
     * One String adapter is shared by both string fields, id and device_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * javaPrimitiveType requests the primitive boolean adapter, which refuses JSON null; it is
     * shared by all five boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "like")


    /**
     * A null local means the key has not been seen yet. An explicit JSON null throws
     * unexpectedNull at once, and a repeated key simply overwrites the earlier value. For example,
     * {"id":"a","like":true} with the other keys absent passes the loop, then fails at
     * construction with missingProperty for share.
     */
    override fun fromJson(reader: JsonReader): NetworkNotificationPreferenceMetaData {
        var id: String? = null
        var like: Boolean? = null
        var share: Boolean? = null
        var comment: Boolean? = null
        var deviceId: String? = null
        var likeComment: Boolean? = null
        var replayComment: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> like = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("like", "like", reader)
                2 -> share = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("share", "share", reader)
                3 -> comment = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("comment", "comment", reader)
                4 -> deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                5 -> likeComment = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("likeComment", "like_comment", reader)
                6 -> replayComment = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("replayComment", "reply_comment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader sits on the next name again;
                    // without it, the next selectName would land on a value.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before construction, so an error thrown below still leaves
        // the reader past this object.
        reader.endObject()
        // Every property is required, and the first one that is absent, checked in this argument
        // order, throws a JsonDataException. That exception names both the Kotlin property and the
        // JSON key.
        return NetworkNotificationPreferenceMetaData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                like = like ?: throw Util.missingProperty("like", "like", reader),
                share = share ?: throw Util.missingProperty("share", "share", reader),
                comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                likeComment = likeComment ?: throw Util.missingProperty("likeComment", "like_comment", reader),
                replayComment = replayComment ?: throw Util.missingProperty("replayComment", "reply_comment", reader)
        )
    }

    /**
     * Rejects a null value outright; callers that may pass null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, networkNotificationPreferenceMetaData: NetworkNotificationPreferenceMetaData?) {
        if (networkNotificationPreferenceMetaData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they had when read, and all seven
        // are always present.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, networkNotificationPreferenceMetaData.id)
        writer.name("like")
        booleanAdapter.toJson(writer, networkNotificationPreferenceMetaData.like)
        writer.name("share")
        booleanAdapter.toJson(writer, networkNotificationPreferenceMetaData.share)
        writer.name("comment")
        booleanAdapter.toJson(writer, networkNotificationPreferenceMetaData.comment)
        writer.name("device_id")
        stringAdapter.toJson(writer, networkNotificationPreferenceMetaData.deviceId)
        writer.name("like_comment")
        booleanAdapter.toJson(writer, networkNotificationPreferenceMetaData.likeComment)
        writer.name("reply_comment")
        booleanAdapter.toJson(writer, networkNotificationPreferenceMetaData.replayComment)
        writer.endObject()
    }

    /**
     * The label shows which model type this adapter handles when it is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NetworkNotificationPreferenceMetaData" + ")"
    }
}

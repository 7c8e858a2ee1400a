/*
 * Reads and writes NetworkAddToPlaylistResult with four optional keys, mapping "value" to message
 * and "new_pids" to newPlaylistsIds. Because every property is nullable, parsing never fails over
 * a missing or null key: whatever was not seen stays null, and extra keys are skipped. The id and
 * message strings share one nullable String adapter, while the outcome enum and the string list
 * each get their own adapter from Moshi.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkAddToPlaylistResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkAddToPlaylistResult>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "type", "value", "new_pids")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Enum values are resolved by whatever adapter Moshi supplies for PlaylistAddOutcome, so the
     * "success" mapping and the handling of other strings live there, not in this class.
     */
    private val nullableTypeAdapter: JsonAdapter<NetworkAddToPlaylistResult.PlaylistAddOutcome?> =
            moshi.adapter(NetworkAddToPlaylistResult.PlaylistAddOutcome::class.java,
            emptySet(), "type")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "newPlaylistsIds")

    public override fun fromJson(reader: JsonReader): NetworkAddToPlaylistResult {
        var id: String? = null
        var type: NetworkAddToPlaylistResult.PlaylistAddOutcome? = null
        var message: String? = null
        var newPlaylistsIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableTypeAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> newPlaylistsIds = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":"success","value":"ok"} yields id = null, type = SUCCESS, message =
        // "ok" and newPlaylistsIds = null.
        return NetworkAddToPlaylistResult(
            id = id,
            type = type,
            message = message,
            newPlaylistsIds = newPlaylistsIds
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkAddToPlaylistResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        // message is written back under "value", its JSON name, so the output keys match what
        // fromJson reads.
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("new_pids")
        nullableListOfStringAdapter.toJson(writer, value_.newPlaylistsIds)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NetworkAddToPlaylistResult")
                .append(')')
    }
}

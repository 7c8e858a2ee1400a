/*
 * Reads and writes NetworkSinglePlaylistDataContainer as an object whose data key holds one
 * playlist. The playlist itself goes to whatever adapter Moshi supplies for that nested type, and
 * every other key is skipped.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class NetworkSinglePlaylistDataContainer (
 *   val playlists: NetworkPlaylist
 * )
 * ```
 */
public class NetworkSinglePlaylistDataContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSinglePlaylistDataContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved when this adapter is built, so Moshi must be able to adapt the nested playlist type
     * by then, or construction fails.
     */
    private val networkPlaylistAdapter: JsonAdapter<NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist> =
            moshi.adapter(NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist::class.java, emptySet(), "playlists")

    /**
     * 56 = 21 for the prefix + 34 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NetworkSinglePlaylistDataContainer").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkSinglePlaylistDataContainer {
        var playlists: NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter consumes the whole data value, including its own object,
                    // before the loop continues.
                    playlists = networkPlaylistAdapter.fromJson(reader)
                    // A data key holding JSON null is rejected here; a response with no data key
                    // fails after endObject instead.
                    if (playlists == null) {
                        throw Util.unexpectedNull("playlists", "data", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (playlists == null) {
            throw Util.missingProperty("playlists", "data", reader)
        }
        return NetworkSinglePlaylistDataContainer(
            playlists = playlists
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSinglePlaylistDataContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Writes the playlist under data, the same key that fromJson reads.
        networkPlaylistAdapter.toJson(writer, value_.playlists)
        writer.endObject()
    }
}

/*
 * Converts between JSON and NetworkPlaylistWrapper, whose only JSON key "data" holds a list of
 * NetworkPlaylist. The list is decoded by a list adapter taken from the Moshi instance. fromJson
 * scans the object's names, keeps the "data" list and skips every other key. toJson writes the
 * wrapper back as an object with "data" as its single key.
 */
package com.talbevio.aparat.android.network.model

import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper
import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkPlaylistDataContainer_NetworkPlaylistWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPlaylistWrapper>() {
  /**
   * selectName returns 0 for "data" and -1 for any other name, which routes the key to the skip
   * branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Each list element is handed to whatever adapter Moshi supplies for NetworkPlaylist;
   * "playlists" is only the field name passed to that lookup.
   */
  private val nullableListOfNetworkPlaylistAdapter:
      JsonAdapter<List<NetworkPlaylist>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPlaylist::class.java),
      emptySet(), "playlists")

  /**
   * Capacity 73 is the exact length: 21 for the prefix, 51 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("NetworkPlaylistDataContainer.NetworkPlaylistWrapper")
      append(')')
    }

  override fun fromJson(reader: JsonReader): NetworkPlaylistWrapper {
    // Stays null when "data" is absent; if the key appears twice, the later value overwrites the
    // earlier one.
    var playlists: List<NetworkPlaylist>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> playlists = nullableListOfNetworkPlaylistAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPlaylistWrapper(
        playlists = playlists
    )
  }

  override fun toJson(writer: JsonWriter,
      value: NetworkPlaylistWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfNetworkPlaylistAdapter.toJson(writer, value.playlists)
    writer.endObject()
  }
}

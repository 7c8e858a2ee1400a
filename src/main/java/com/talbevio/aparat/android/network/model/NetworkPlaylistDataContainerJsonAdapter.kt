/*
 * Converts NetworkPlaylistDataContainer to and from a JSON object whose only known key,
 * "playlist", is handled by a nullable NetworkPlaylistWrapper adapter supplied by Moshi. That
 * adapter decodes the whole nested wrapper. fromJson skips other keys and leaves the wrapper null
 * when "playlist" is missing or null. toJson always writes the "playlist" name.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPlaylistDataContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPlaylistDataContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("playlist")

  private val nullableNetworkPlaylistWrapperAdapter:
      JsonAdapter<NetworkPlaylistDataContainer.NetworkPlaylistWrapper?> =
      moshi.adapter<NetworkPlaylistDataContainer.NetworkPlaylistWrapper?>(NetworkPlaylistDataContainer.NetworkPlaylistWrapper::class.java,
      emptySet(), "playlistsWrapper")

  /**
   * Capacity 50 matches the result's length: 21 for the prefix, 28 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetworkPlaylistDataContainer").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkPlaylistDataContainer {
    var playlistsWrapper: NetworkPlaylistDataContainer.NetworkPlaylistWrapper? = null
    reader.beginObject()
    _f@while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> playlistsWrapper = nullableNetworkPlaylistWrapperAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> continue@_f
      }
    }
    reader.endObject()
    return NetworkPlaylistDataContainer(
        playlistsWrapper = playlistsWrapper
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPlaylistDataContainer?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playlist")
    // The wrapper, including its playlist list, is written by the nested adapter, so this adapter
    // never touches individual playlists.
    nullableNetworkPlaylistWrapperAdapter.toJson(writer, value_.playlistsWrapper)
    writer.endObject()
  }
}

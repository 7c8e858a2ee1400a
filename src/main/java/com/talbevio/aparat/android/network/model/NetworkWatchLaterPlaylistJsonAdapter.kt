/*
 * Converts NetworkWatchLaterPlaylist to and from JSON with Moshi. Its constructor obtains a
 * nullable String adapter for link and an adapter for NetworkWatchLaterPlaylistDataType for type.
 * fromJson and toJson use these adapters in the order of the options list.
 */
package com.talbevio.aparat.android.network.model

import playlist.NetworkWatchLaterPlaylistDataType
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * moshi-generated adapter source for [NetworkWatchLaterPlaylist].
 */
public class NetworkWatchLaterPlaylistJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkWatchLaterPlaylist>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  /**
   * How a type value is parsed depends on whichever adapter the given Moshi returns for
   * NetworkWatchLaterPlaylistDataType.
   */
  private val nullableNetworkWatchLaterPlaylistDataTypeAdapter:
      JsonAdapter<NetworkWatchLaterPlaylistDataType?> =
      moshi.adapter(NetworkWatchLaterPlaylistDataType::class.java, emptySet(), "type")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkWatchLaterPlaylist").append(')')
    }

  public override fun fromJson(reader: JsonReader): NetworkWatchLaterPlaylist? {
    var link: String? = null
    var type: NetworkWatchLaterPlaylistDataType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order, since each selectName index picks its own property: 0 fills
      // link, 1 fills type, and -1 skips the name and its value.
      when (reader.selectName(options)) {
        0 -> link = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableNetworkWatchLaterPlaylistDataTypeAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkWatchLaterPlaylist(
      link = link,
      type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkWatchLaterPlaylist?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // link is always written before type, whatever order the input had.
    writer.beginObject()
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("type")
    nullableNetworkWatchLaterPlaylistDataTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}

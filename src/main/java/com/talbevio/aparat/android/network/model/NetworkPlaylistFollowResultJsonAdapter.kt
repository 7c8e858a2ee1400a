/*
 * Converts between JSON and NetworkPlaylistFollowResult, mapping "follow", "link", "type" and
 * "value" onto the four optional properties. fromJson collects each known key into a local, skips
 * unknown keys and builds the result once the object closes. The follow status uses the same kind
 * of Moshi-supplied adapter as NetworkPlaylist. toJson writes the four keys back in the same
 * order.
 */
package com.talbevio.aparat.android.network.model

import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist.PlaylistFollowStatus
import com.talbevio.aparat.android.network.model.NetworkPlaylistFollowResult.NetworkPlaylistFollowResultType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPlaylistFollowResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPlaylistFollowResult>() {
  /**
   * The index of each name matches a branch in fromJson: "follow" 0, "link" 1, "type" 2, "value"
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("follow", "link", "type",
      "value")

  private val nullableFollowStatusAdapter: JsonAdapter<PlaylistFollowStatus?> =
      moshi.adapter(PlaylistFollowStatus::class.java, emptySet(), "followStatus")

  /**
   * Shared by "link" and "value"; "followUrl" is only the field name passed to the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "followUrl")

  private val nullableTypeAdapter: JsonAdapter<NetworkPlaylistFollowResultType?> =
      moshi.adapter(NetworkPlaylistFollowResultType::class.java, emptySet(), "type")

  /**
   * Capacity 49 is 21 for the prefix, plus 27 for the class name, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkPlaylistFollowResult")
      append(')')
    }

  /**
   * Locals default to null, so an empty object {} yields a result with all four properties null,
   * and the order of keys in the input does not matter.
   */
  override fun fromJson(reader: JsonReader): NetworkPlaylistFollowResult {
    var followStatus: PlaylistFollowStatus? = null
    var followUrl: String? = null
    var type: NetworkPlaylistFollowResultType? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> followStatus = nullableFollowStatusAdapter.fromJson(reader)
        1 -> followUrl = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableTypeAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPlaylistFollowResult(
        followStatus = followStatus,
        followUrl = followUrl,
        type = type,
        message = message
    )
  }

  /**
   * All four names are written on every call, even for null properties; a null value itself throws
   * instead.
   */
  override fun toJson(writer: JsonWriter, value: NetworkPlaylistFollowResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("follow")
    nullableFollowStatusAdapter.toJson(writer, value.followStatus)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.followUrl)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}

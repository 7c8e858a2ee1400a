/*
 * Converts NetworkVideoDetails.NetworkPlaylistWrapper to and from JSON with Moshi's streaming
 * reader and writer. The constructor asks the given Moshi for one delegate adapter per property.
 * fromJson and toJson hand each matching key's value to that delegate, so nested objects are
 * parsed by their own adapters. Reading tolerates missing, unknown and repeated keys, while
 * writing needs a non-null value.
 */
package com.talbevio.aparat.android.network.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * moshi-generated adapter source for [NetworkVideoDetails.NetworkPlaylistWrapper].
 */
public class NetworkVideoDetails_NetworkPlaylistWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkVideoDetails.NetworkPlaylistWrapper>() {
  /**
   * Option indexes 0 to 2 are what selectName returns and what the when in fromJson dispatches on,
   * so reordering these names changes which property each key fills. The JSON key "video" fills
   * the property videos.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "video")

  private val nullableNetworkPlaylistAdapter:
      JsonAdapter<NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist?> =
      moshi.adapter(NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist::class.java,
      emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableNetworkVideoWrapperAdapter: JsonAdapter<NetworkVideoWrapper?> =
      moshi.adapter(NetworkVideoWrapper::class.java, emptySet(), "videos")

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("NetworkVideoDetails.NetworkPlaylistWrapper")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): NetworkVideoDetails.NetworkPlaylistWrapper? {
    var data: NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist? = null
    var title: String? = null
    var videos: NetworkVideoWrapper? = null
    reader.beginObject()
    // Missing keys leave their property null, and a repeated key keeps its last value. For
    // example, {"title":"a","x":1} gives title a, leaves data and videos null, and skips x.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableNetworkPlaylistAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> videos = nullableNetworkVideoWrapperAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkVideoDetails.NetworkPlaylistWrapper(
      data = data,
      title = title,
      videos = videos
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkVideoDetails.NetworkPlaylistWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableNetworkPlaylistAdapter.toJson(writer, value_.data)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("video")
    nullableNetworkVideoWrapperAdapter.toJson(writer, value_.videos)
    writer.endObject()
  }
}

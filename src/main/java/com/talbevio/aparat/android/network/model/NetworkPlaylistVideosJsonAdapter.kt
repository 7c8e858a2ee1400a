/*
 * Converts between JSON and NetworkPlaylistVideos. The "title" key goes through the string adapter
 * and "video" through the NetworkVideoWrapper adapter, both obtained from Moshi in the
 * constructor. fromJson keeps those two keys, skips all others and builds the object after the
 * closing brace. toJson writes both keys back.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPlaylistVideosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPlaylistVideos>() {
  /**
   * selectName returns 0 for "title", 1 for "video" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "video")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableNetworkVideoWrapperAdapter: JsonAdapter<NetworkVideoWrapper?> =
      moshi.adapter(NetworkVideoWrapper::class.java, emptySet(), "videos")

  /**
   * Capacity 43 is 21 for the prefix, plus 21 for the class name, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkPlaylistVideos")
      append(')')
    }

  override fun fromJson(reader: JsonReader): NetworkPlaylistVideos {
    var title: String? = null
    var videos: NetworkVideoWrapper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> videos = nullableNetworkVideoWrapperAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPlaylistVideos(
        title = title,
        videos = videos
    )
  }

  /**
   * Both names are always written, even when a property is null; a null value itself throws rather
   * than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: NetworkPlaylistVideos?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("video")
    nullableNetworkVideoWrapperAdapter.toJson(writer, value.videos)
    writer.endObject()
  }
}

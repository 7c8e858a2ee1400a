/*
 * Converts NetworkLike to and from a JSON object whose single known key, data, is delegated to the
 * adapter Moshi supplies for LikeToggleInfo. Every other key is skipped. A missing or null data
 * key yields a NetworkLike with a null likeToggleInfo.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLikeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkLike>() {

  override fun toJson(writer: JsonWriter, value: NetworkLike?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    // The nested object is written entirely by the delegate adapter, and a null value is handed to
    // it as well.
    this.nullableLikeToggleInfoAdapter.toJson(writer, value.likeToggleInfo)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkLike {
    reader.beginObject()
    var likeToggleInfo: NetworkLike.LikeToggleInfo? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> likeToggleInfo = this.nullableLikeToggleInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkLike(
        likeToggleInfo = likeToggleInfo)
  }

  /**
   * Capacity 33 equals the length of the built string.
   */
  override fun toString(): String {
    return buildString(33) { append("GeneratedJsonAdapter(").append("NetworkLike").append(')') }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The adapter is looked up once, when this adapter is built, and reused for every call; the
   * field name is passed for use in error messages.
   */
  private val nullableLikeToggleInfoAdapter: JsonAdapter<NetworkLike.LikeToggleInfo?> =
      moshi.adapter<NetworkLike.LikeToggleInfo?>(NetworkLike.LikeToggleInfo::class.java, emptySet(),
      "likeToggleInfo")
}

/*
 * Converts NetworkLike.LikeToggleInfo to and from a JSON object with the keys link, cnt and
 * status, where the key cnt maps to the count property. The strings go through one nullable String
 * adapter. status goes through an enum adapter from Moshi, which maps the lowercase like and
 * unlike names to the constants. All three fields are optional.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLike_LikeToggleInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkLike.LikeToggleInfo>() {

  override fun toJson(writer: JsonWriter, value: NetworkLike.LikeToggleInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("link")
    this.nullableStringAdapter.toJson(writer, value.link)
    writer.name("cnt")
    // The property is count, but the key written is cnt, matching the key read in fromJson.
    this.nullableStringAdapter.toJson(writer, value.count)
    writer.name("status")
    this.nullableLikeStatusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkLike.LikeToggleInfo {
    reader.beginObject()
    var link: String? = null
    var count: String? = null
    var status: NetworkLike.LikeToggleInfo.LikeStatus? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> link = this.nullableStringAdapter.fromJson(reader)
        // count stays a String and is not parsed as a number here.
        1 -> count = this.nullableStringAdapter.fromJson(reader)
        // Decoding depends on the enum adapter: a value such as "like" becomes LIKE, and a JSON
        // null leaves status null.
        2 -> status = this.nullableLikeStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkLike.LikeToggleInfo(
        link = link,
        count = count,
        status = status)
  }

  override fun toString(): String {
    return buildString(48) {
        append("GeneratedJsonAdapter(").append("NetworkLike.LikeToggleInfo").append(')') }
  }

  /**
   * The order link, cnt, status fixes the indices 0, 1 and 2 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link",
      "cnt",
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "link")

  private val nullableLikeStatusAdapter: JsonAdapter<NetworkLike.LikeToggleInfo.LikeStatus?> =
      moshi.adapter<NetworkLike.LikeToggleInfo.LikeStatus?>(NetworkLike.LikeToggleInfo.LikeStatus::class.java,
      emptySet(), "status")
}

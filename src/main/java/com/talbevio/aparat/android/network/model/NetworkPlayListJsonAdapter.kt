/*
 * Converts NetworkPlayList to and from a JSON object with the optional keys "uid" and
 * "publish_type". Each key is selected by its position in the options table and decoded by
 * nullable String and PlayListPublishType adapters obtained from Moshi at construction. fromJson
 * tolerates missing, null and unknown keys, leaving missing ones null. toJson emits both names in
 * declaration order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPlayListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPlayList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "publish_type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "uid")

  private val nullablePublishTypeAdapter: JsonAdapter<NetworkPlayList.PlayListPublishType?> =
      moshi.adapter<NetworkPlayList.PlayListPublishType?>(NetworkPlayList.PlayListPublishType::class.java,
      emptySet(), "publishType")

  /**
   * Capacity 37 equals the result's length: 21 for the prefix, 15 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkPlayList").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkPlayList {
    var uid: String? = null
    var publishType: NetworkPlayList.PlayListPublishType? = null
    reader.beginObject()
    _f@while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = nullableStringAdapter.fromJson(reader)
        // A "publish_type" string other than "public" or "UNKNOWN" is left to Moshi's enum
        // adapter, which rejects it with an exception.
        1 -> publishType = nullablePublishTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> continue@_f
      }
    }
    reader.endObject()
    return NetworkPlayList(
        uid = uid,
        publishType = publishType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPlayList?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value_.uid)
    writer.name("publish_type")
    nullablePublishTypeAdapter.toJson(writer, value_.publishType)
    writer.endObject()
  }
}

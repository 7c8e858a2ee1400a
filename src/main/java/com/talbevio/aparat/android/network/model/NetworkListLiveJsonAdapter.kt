/*
 * Converts NetworkListLive to and from a JSON object with six keys, renaming "thumb_mobile" to
 * thumb and "username" to userName. The four string fields share one string adapter. "channel" and
 * "stat" go to adapters for NetworkChannelWrapper and Stat from the same Moshi instance. toJson
 * writes the keys in a fixed order; fromJson reads them in any order and builds the object at the
 * end.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkListLiveJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkListLive>() {
  /**
   * selectName returns the position in this list, so "stat" comes back as 5 and lands in the last
   * when branch. The list and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "id", "thumb_mobile", "username", "channel",
      "stat")

  /**
   * Looked up once with the label "title" but also reused for id, thumb_mobile and username.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableNetworkChannelWrapperAdapter: JsonAdapter<NetworkChannelWrapper?> =
      moshi.adapter(NetworkChannelWrapper::class.java, emptySet(), "channel")

  private val nullableStatAdapter: JsonAdapter<NetworkListLive.Stat?> =
      moshi.adapter(NetworkListLive.Stat::class.java, emptySet(), "stat")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkListLive").append(')')
     }

  override fun toJson(writer: JsonWriter, value_: NetworkListLive?) {
    // Nested nulls are still written through the nullable adapters; whether their keys appear then
    // depends on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("thumb_mobile")
    nullableStringAdapter.toJson(writer, value_.thumb)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("channel")
    nullableNetworkChannelWrapperAdapter.toJson(writer, value_.channel)
    writer.name("stat")
    nullableStatAdapter.toJson(writer, value_.stat)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkListLive {
    var title: String? = null
    var id: String? = null
    var thumb: String? = null
    var userName: String? = null
    var channel: NetworkChannelWrapper? = null
    var stat: NetworkListLive.Stat? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> thumb = nullableStringAdapter.fromJson(reader)
        3 -> userName = nullableStringAdapter.fromJson(reader)
        4 -> channel = nullableNetworkChannelWrapperAdapter.fromJson(reader)
        5 -> stat = nullableStatAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkListLive(
        title = title,
        id = id,
        thumb = thumb,
        userName = userName,
        channel = channel,
        stat = stat,
    )
  }
}

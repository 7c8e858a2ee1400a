/*
 * Converts the Stat counts to and from a JSON object, pairing each number with its formatted
 * string. The two formatted fields share a string adapter, total_cnt uses a boxed Long adapter and
 * online_cnt a boxed Int adapter, all looked up from the Moshi instance. Requesting boxed types
 * through javaObjectType keeps a JSON null representable as a Kotlin null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkListLive_StatJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkListLive.Stat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("formatted_total_cnt", "total_cnt", "formatted_online_cnt",
      "online_cnt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "formattedTotalCount")

  /**
   * A total_cnt of 3000000000 fits here, unlike in the Int used for online_cnt.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "totalCount")

  /**
   * The Int adapter reads through the reader's int conversion, so an online_cnt of 3000000000 or
   * 2.5 fails with an exception instead of being truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "onlineCount")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkListLive.Stat").append(')')
     }

  override fun toJson(writer: JsonWriter, value_: NetworkListLive.Stat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formatted_total_cnt")
    nullableStringAdapter.toJson(writer, value_.formattedTotalCount)
    writer.name("total_cnt")
    nullableLongAdapter.toJson(writer, value_.totalCount)
    writer.name("formatted_online_cnt")
    nullableStringAdapter.toJson(writer, value_.formattedOnlineCount)
    writer.name("online_cnt")
    nullableIntAdapter.toJson(writer, value_.onlineCount)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkListLive.Stat {
    var formattedTotalCount: String? = null
    var totalCount: Long? = null
    var formattedOnlineCount: String? = null
    var onlineCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> formattedTotalCount = nullableStringAdapter.fromJson(reader)
        1 -> totalCount = nullableLongAdapter.fromJson(reader)
        2 -> formattedOnlineCount = nullableStringAdapter.fromJson(reader)
        3 -> onlineCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Skipping both the name and the value keeps the reader aligned on the next name, even
          // when the unknown value is a nested object or array.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkListLive.Stat(
        formattedTotalCount = formattedTotalCount,
        totalCount = totalCount,
        formattedOnlineCount = formattedOnlineCount,
        onlineCount = onlineCount,
    )
  }
}

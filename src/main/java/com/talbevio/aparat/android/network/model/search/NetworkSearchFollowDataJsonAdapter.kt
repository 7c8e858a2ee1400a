/*
 * Reads and writes NetworkSearchFollowData with Moshi, matching the six JSON keys by index in one
 * pass. Two shared child adapters cover every field: a Long adapter for id and userid, and a
 * String adapter for the other four. Every field is required, so fromJson throws on an explicit
 * null while reading and on an absent key after the object closes.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSearchFollowDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSearchFollowData>() {
  /**
   * The branch numbers in fromJson follow this order; for example "userid" is 2 and "follower_cnt"
   * is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "userid",
      "status", "link", "follower_cnt")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Locals start null to mark a key not yet seen. A key that appears twice keeps the later value,
   * and keys outside the options table are skipped along with their whole value. For example
   * {"id":1,"type":"a"} reads through the loop, then fails because userId is missing.
   */
  override fun fromJson(reader: JsonReader): NetworkSearchFollowData {
    var id: Long? = null
    var type: String? = null
    var userId: Long? = null
    var status: String? = null
    var link: String? = null
    var followerCount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userid",
            reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        4 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        5 -> followerCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "followerCount", "follower_cnt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when several keys are absent the error names the earliest
    // one in this list.
    return NetworkSearchFollowData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userid", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader),
        followerCount = followerCount ?: throw Util.missingProperty("followerCount",
            "follower_cnt", reader)
    )
  }

  /**
   * A null value throws instead of becoming JSON null; wrap with nullSafe() when nulls must be
   * written.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkSearchFollowData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("userid")
    longAdapter.toJson(writer, value_.userId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("follower_cnt")
    stringAdapter.toJson(writer, value_.followerCount)
    writer.endObject()
  }

  /**
   * 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for "NetworkSearchFollowData" and 1
   * for ")".
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("NetworkSearchFollowData").append(')')
  }
}

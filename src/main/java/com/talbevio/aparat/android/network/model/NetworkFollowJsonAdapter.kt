/*
 * Converts NetworkFollow to and from a JSON object with five keys, using four adapters taken from
 * Moshi once in the constructor. toJson writes the keys in a fixed order; fromJson accepts them in
 * any order, leaves any missing key's field null, and builds the object after endObject.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkFollowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkFollow>() {
  /**
   * Positions 0 to 4 are the selectName results the fromJson branches rely on; the JSON key is
   * "userid" while the property is userId.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("link", "status", "userid", "link_toggle_push_follow",
      "push_follow_status")

  /**
   * One string adapter serves both "link" and "link_toggle_push_follow".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  private val nullableStatusAdapter: JsonAdapter<NetworkFollow.FollowStatus?> =
      moshi.adapter(NetworkFollow.FollowStatus::class.java, emptySet(), "status")

  /**
   * Asking for the boxed Long gets a null-tolerant adapter, so "userid": null reads as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "userId")

  private val nullableNotifyStatusAdapter: JsonAdapter<NetworkFollow.NotifyStatus?> =
      moshi.adapter(NetworkFollow.NotifyStatus::class.java, emptySet(), "notifyStatus")

  override fun toJson(writer: JsonWriter, value_: NetworkFollow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("userid")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("link_toggle_push_follow")
    nullableStringAdapter.toJson(writer, value_.toggleNotifyStatusLink)
    writer.name("push_follow_status")
    nullableNotifyStatusAdapter.toJson(writer, value_.notifyStatus)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkFollow {
    var link: String? = null
    var status: NetworkFollow.FollowStatus? = null
    var userId: Long? = null
    var toggleNotifyStatusLink: String? = null
    var notifyStatus: NetworkFollow.NotifyStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = nullableStringAdapter.fromJson(reader)
        // An unrecognised status string throws from the enum adapter rather than becoming null,
        // failing the whole object.
        1 -> status = nullableStatusAdapter.fromJson(reader)
        2 -> userId = nullableLongAdapter.fromJson(reader)
        3 -> toggleNotifyStatusLink = nullableStringAdapter.fromJson(reader)
        4 -> notifyStatus = nullableNotifyStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkFollow(
        link = link,
        status = status,
        userId = userId,
        toggleNotifyStatusLink = toggleNotifyStatusLink,
        notifyStatus = notifyStatus
    )
  }

  /**
   * 35 is the exact result length: 21 for the prefix, 13 for "NetworkFollow" and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NetworkFollow").append(')')
    }
}

/*
 * Converts between JSON and NetworkProfile field by field with Moshi's streaming API. The
 * constructor fetches four delegate adapters once: String, NetworkFollowWrapper,
 * NetworkProfileMoreContainer and Long. A single String adapter instance serves all seventeen
 * string fields. fromJson matches each key against a fixed name table, stores the decoded value in
 * a local and builds the profile only after the closing brace. toJson writes all twenty keys in
 * table order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkProfile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "username",
      "follower_cnt", "follow_cnt", "video_cnt", "pic_s", "pic_m", "cover_src", "video_visit",
      "priority", "description", "follow", "start_date", "start_date_jalali", "more", "mobile_valid",
      "income_type", "email", "watch_later_playlist_id")

  /**
   * The String adapter reads a JSON number as its text, so "follower_cnt": 1200 arrives as "1200",
   * and an explicit JSON null yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableNetworkFollowWrapperAdapter: JsonAdapter<NetworkFollowWrapper?> =
      moshi.adapter(NetworkFollowWrapper::class.java, emptySet(), "follow")

  private val nullableNetworkProfileMoreContainerAdapter:
      JsonAdapter<NetworkProfileMoreContainer?> = moshi.adapter(NetworkProfileMoreContainer::class.java,
      emptySet(), "more")

  /**
   * Moshi's reader also accepts a quoted integer here, so "watch_later_playlist_id": "42" becomes
   * 42L, while a fractional value fails.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "watchLaterPlaylistId")

  /**
   * Capacity 36 matches the result: 21 characters for the prefix, 14 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkProfile").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkProfile {
    // Every local starts as null, so a key absent from the JSON leaves that property null in the
    // result instead of causing an error.
    var id: String? = null
    var name: String? = null
    var username: String? = null
    var followerCount: String? = null
    var followCount: String? = null
    var videoCount: String? = null
    var avatarSmall: String? = null
    var avatarMedium: String? = null
    var cover: String? = null
    var videoVisitCount: String? = null
    var priority: String? = null
    var description: String? = null
    var follow: NetworkFollowWrapper? = null
    var startDate: String? = null
    var startDateJalali: String? = null
    var more: NetworkProfileMoreContainer? = null
    var mobile: String? = null
    var incomeType: String? = null
    var email: String? = null
    var watchLaterPlaylistId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is assigned twice, so the later value wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> username = nullableStringAdapter.fromJson(reader)
        3 -> followerCount = nullableStringAdapter.fromJson(reader)
        4 -> followCount = nullableStringAdapter.fromJson(reader)
        5 -> videoCount = nullableStringAdapter.fromJson(reader)
        6 -> avatarSmall = nullableStringAdapter.fromJson(reader)
        7 -> avatarMedium = nullableStringAdapter.fromJson(reader)
        8 -> cover = nullableStringAdapter.fromJson(reader)
        9 -> videoVisitCount = nullableStringAdapter.fromJson(reader)
        10 -> priority = nullableStringAdapter.fromJson(reader)
        11 -> description = nullableStringAdapter.fromJson(reader)
        12 -> follow = nullableNetworkFollowWrapperAdapter.fromJson(reader)
        13 -> startDate = nullableStringAdapter.fromJson(reader)
        14 -> startDateJalali = nullableStringAdapter.fromJson(reader)
        15 -> more = nullableNetworkProfileMoreContainerAdapter.fromJson(reader)
        16 -> mobile = nullableStringAdapter.fromJson(reader)
        17 -> incomeType = nullableStringAdapter.fromJson(reader)
        18 -> email = nullableStringAdapter.fromJson(reader)
        19 -> watchLaterPlaylistId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue drops its whole value,
          // nested objects included, which keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace and throws if the object is not finished, leaving the reader
    // after this profile for any enclosing adapter.
    reader.endObject()
    return NetworkProfile(
        id = id,
        name = name,
        username = username,
        followerCount = followerCount,
        followCount = followCount,
        videoCount = videoCount,
        avatarSmall = avatarSmall,
        avatarMedium = avatarMedium,
        cover = cover,
        videoVisitCount = videoVisitCount,
        priority = priority,
        description = description,
        follow = follow,
        startDate = startDate,
        startDateJalali = startDateJalali,
        more = more,
        mobile = mobile,
        incomeType = incomeType,
        email = email,
        watchLaterPlaylistId = watchLaterPlaylistId
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: NetworkProfile?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. With the writer's serializeNulls left off
    // by default, Moshi omits such name-null pairs, so a sparse profile is written as a sparse
    // object.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, `value`.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, `value`.name)
    writer.name("username")
    nullableStringAdapter.toJson(writer, `value`.username)
    writer.name("follower_cnt")
    nullableStringAdapter.toJson(writer, `value`.followerCount)
    writer.name("follow_cnt")
    nullableStringAdapter.toJson(writer, `value`.followCount)
    writer.name("video_cnt")
    nullableStringAdapter.toJson(writer, `value`.videoCount)
    writer.name("pic_s")
    nullableStringAdapter.toJson(writer, `value`.avatarSmall)
    writer.name("pic_m")
    nullableStringAdapter.toJson(writer, `value`.avatarMedium)
    writer.name("cover_src")
    nullableStringAdapter.toJson(writer, `value`.cover)
    writer.name("video_visit")
    nullableStringAdapter.toJson(writer, `value`.videoVisitCount)
    writer.name("priority")
    nullableStringAdapter.toJson(writer, `value`.priority)
    writer.name("description")
    nullableStringAdapter.toJson(writer, `value`.description)
    writer.name("follow")
    nullableNetworkFollowWrapperAdapter.toJson(writer, `value`.follow)
    writer.name("start_date")
    nullableStringAdapter.toJson(writer, `value`.startDate)
    writer.name("start_date_jalali")
    nullableStringAdapter.toJson(writer, `value`.startDateJalali)
    writer.name("more")
    nullableNetworkProfileMoreContainerAdapter.toJson(writer, `value`.more)
    writer.name("mobile_valid")
    nullableStringAdapter.toJson(writer, `value`.mobile)
    writer.name("income_type")
    nullableStringAdapter.toJson(writer, `value`.incomeType)
    writer.name("email")
    nullableStringAdapter.toJson(writer, `value`.email)
    writer.name("watch_later_playlist_id")
    nullableLongAdapter.toJson(writer, `value`.watchLaterPlaylistId)
    writer.endObject()
  }
}

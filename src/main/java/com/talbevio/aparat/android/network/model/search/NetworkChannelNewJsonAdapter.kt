package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

public class NetworkChannelNewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkChannelNew>() {
  /**
   * Positions here are the case numbers in fromJson, from 0 for id to 12 for visit_cnt; inserting
   * a key shifts every later index, so the when branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "username",
      "displayName", "description", "avatar", "cover", "follow", "follow_cnt", "follower_cnt",
      "link", "video_cnt", "visit_cnt")

  /**
   * Shared by all ten non-nullable String fields; fromJson itself rejects a null result from it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Used only for cover, so a JSON null there is stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "cover")

  private val followAdapter: JsonAdapter<NetworkSearchFollow> =
      moshi.adapter<NetworkSearchFollow>(NetworkSearchFollow::class.java, emptySet(), "follow")

  /**
   * Types.newParameterizedType builds the List<NetworkChannelLink> type, so Moshi supplies an
   * adapter that decodes each array element as NetworkChannelLink.
   */
  private val linkListAdapter: JsonAdapter<List<NetworkChannelLink>> =
      moshi.adapter<List<NetworkChannelLink>>(Types.newParameterizedType(List::class.java,
      NetworkChannelLink::class.java), emptySet(), "link")

  /**
   * Capacity 39 is the 21-character prefix, the 17-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkChannelNew").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkChannelNew {
    var id: String? = null
    var name: String? = null
    var username: String? = null
    var displayName: String? = null
    var description: String? = null
    var avatar: String? = null
    var cover: String? = null
    var follow: NetworkSearchFollow? = null
    var followCount: String? = null
    var followerCount: String? = null
    var link: List<NetworkChannelLink>? = null
    var videoCount: String? = null
    var visitCount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value; for example, id "a" followed by id "b"
      // yields "b".
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here immediately, before the rest of the object
        // is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        3 -> displayName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayName", "displayName", reader)
        4 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        5 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
            "avatar", reader)
        // There is no null check, so an explicit null and an absent cover key both leave cover
        // null.
        6 -> cover = nullableStringAdapter.fromJson(reader)
        7 -> follow = followAdapter.fromJson(reader) ?: throw Util.unexpectedNull("follow",
            "follow", reader)
        // The error names both the Kotlin property and the JSON key, here followCount and
        // follow_cnt.
        8 -> followCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followCount",
            "follow_cnt", reader)
        9 -> followerCount = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("followerCount", "follower_cnt", reader)
        // An empty array is accepted as an empty list; only a null or absent link fails.
        10 -> link = linkListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        11 -> videoCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCount",
            "video_cnt", reader)
        12 -> visitCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitCount",
            "visit_cnt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key, and skipValue consumes its
          // whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in argument order, so if both id and name are absent, the error
    // names id.
    return NetworkChannelNew(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        cover = cover,
        follow = follow ?: throw Util.missingProperty("follow", "follow", reader),
        followCount = followCount ?: throw Util.missingProperty("followCount", "follow_cnt", reader),
        followerCount = followerCount ?: throw Util.missingProperty("followerCount", "follower_cnt",
            reader),
        link = link ?: throw Util.missingProperty("link", "link", reader),
        videoCount = videoCount ?: throw Util.missingProperty("videoCount", "video_cnt", reader),
        visitCount = visitCount ?: throw Util.missingProperty("visitCount", "visit_cnt", reader)
    )
  }

  /**
   * Passing a null value throws; callers that need null output must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkChannelNew?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("cover")
    // cover is the only field written through the nullable adapter, so a null cover is handed to
    // the writer instead of throwing.
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("follow")
    followAdapter.toJson(writer, value_.follow)
    writer.name("follow_cnt")
    stringAdapter.toJson(writer, value_.followCount)
    writer.name("follower_cnt")
    stringAdapter.toJson(writer, value_.followerCount)
    writer.name("link")
    linkListAdapter.toJson(writer, value_.link)
    writer.name("video_cnt")
    stringAdapter.toJson(writer, value_.videoCount)
    writer.name("visit_cnt")
    stringAdapter.toJson(writer, value_.visitCount)
    writer.endObject()
  }
}

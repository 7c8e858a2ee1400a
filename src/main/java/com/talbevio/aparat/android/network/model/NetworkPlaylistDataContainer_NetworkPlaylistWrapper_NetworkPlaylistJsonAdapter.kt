/*
 * Converts between a JSON playlist object and NetworkPlaylist, mapping fourteen snake-case or
 * short JSON keys to the model's properties. fromJson walks the object's names once and stores
 * each known value in a local. It then builds the playlist after the closing brace. Strings,
 * publish type, follow status, the nested video wrapper and isYours each go through an adapter
 * obtained from Moshi once, in the constructor. toJson writes the same fourteen keys in the same
 * order.
 */
package com.talbevio.aparat.android.network.model

import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist
import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist.PlaylistFollowStatus
import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist.PlaylistPublishType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkPlaylistDataContainer_NetworkPlaylistWrapper_NetworkPlaylistJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPlaylist>() {
  /**
   * The position of each name is the index that selectName returns, and fromJson's when branches
   * depend on it: "video" is index 7 and feeds videos. Reordering this list without the branches
   * would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uid",
      "title", "description", "big_poster", "small_poster", "publish_type", "video",
      "last_update", "cnt", "checked", "playlist_follow_link", "playlist_follow_status",
      "isYours")

  /**
   * One string adapter serves all ten string properties; "id" is only the field name used for the
   * lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullablePublishTypeAdapter: JsonAdapter<PlaylistPublishType?> =
      moshi.adapter(PlaylistPublishType::class.java, emptySet(), "publishType")

  private val nullableNetworkVideoWrapperAdapter: JsonAdapter<NetworkVideoWrapper?> =
      moshi.adapter(NetworkVideoWrapper::class.java, emptySet(), "videos")

  private val nullableFollowStatusAdapter: JsonAdapter<PlaylistFollowStatus?> =
      moshi.adapter(PlaylistFollowStatus::class.java, emptySet(), "followStatus")

  /**
   * The boxed Boolean type is requested so that a JSON null becomes null rather than being read as
   * a primitive boolean.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isYours")

  /**
   * Capacity 89 is the exact length: 21 for the prefix, 67 for the nested class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(89) {
      append("GeneratedJsonAdapter(").append("NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist")
      append(')')
    }

  /**
   * Every local starts as null, so a key missing from the JSON leaves its property null. No key is
   * required and no value is checked.
   */
  override fun fromJson(reader: JsonReader): NetworkPlaylist {
    var id: String? = null
    var uid: String? = null
    var title: String? = null
    var description: String? = null
    var posterBig: String? = null
    var posterSmall: String? = null
    var publishType: PlaylistPublishType? = null
    var videos: NetworkVideoWrapper? = null
    var readableDate: String? = null
    var videosCount: String? = null
    var isSelected: String? = null
    var followUrl: String? = null
    var followStatus: PlaylistFollowStatus? = null
    var isYours: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> uid = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> posterBig = nullableStringAdapter.fromJson(reader)
        5 -> posterSmall = nullableStringAdapter.fromJson(reader)
        6 -> publishType = nullablePublishTypeAdapter.fromJson(reader)
        7 -> videos = nullableNetworkVideoWrapperAdapter.fromJson(reader)
        8 -> readableDate = nullableStringAdapter.fromJson(reader)
        // "cnt" is read as text: a JSON number such as 12 is returned by the string reader as
        // "12", so videosCount is never numeric.
        9 -> videosCount = nullableStringAdapter.fromJson(reader)
        // "checked" is read through the string adapter here, so isSelected holds text, not a
        // Boolean.
        10 -> isSelected = nullableStringAdapter.fromJson(reader)
        11 -> followUrl = nullableStringAdapter.fromJson(reader)
        12 -> followStatus = nullableFollowStatusAdapter.fromJson(reader)
        13 -> isYours = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The constructor runs only after endObject, so input that ends before the closing brace
    // throws before any playlist is created.
    reader.endObject()
    return NetworkPlaylist(
        id = id,
        uid = uid,
        title = title,
        description = description,
        posterBig = posterBig,
        posterSmall = posterSmall,
        publishType = publishType,
        videos = videos,
        readableDate = readableDate,
        videosCount = videosCount,
        isSelected = isSelected,
        followUrl = followUrl,
        followStatus = followStatus,
        isYours = isYours
    )
  }

  /**
   * A null value throws immediately, so callers that may pass null need the nullSafe() wrapper.
   * All fourteen names are written every time; for null properties, the writer's null setting
   * decides whether the pair appears in the output.
   */
  override fun toJson(writer: JsonWriter, value: NetworkPlaylist?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value.uid)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("big_poster")
    nullableStringAdapter.toJson(writer, value.posterBig)
    writer.name("small_poster")
    nullableStringAdapter.toJson(writer, value.posterSmall)
    writer.name("publish_type")
    nullablePublishTypeAdapter.toJson(writer, value.publishType)
    writer.name("video")
    nullableNetworkVideoWrapperAdapter.toJson(writer, value.videos)
    writer.name("last_update")
    nullableStringAdapter.toJson(writer, value.readableDate)
    writer.name("cnt")
    nullableStringAdapter.toJson(writer, value.videosCount)
    writer.name("checked")
    nullableStringAdapter.toJson(writer, value.isSelected)
    writer.name("playlist_follow_link")
    nullableStringAdapter.toJson(writer, value.followUrl)
    writer.name("playlist_follow_status")
    nullableFollowStatusAdapter.toJson(writer, value.followStatus)
    writer.name("isYours")
    nullableBooleanAdapter.toJson(writer, value.isYours)
    writer.endObject()
  }
}

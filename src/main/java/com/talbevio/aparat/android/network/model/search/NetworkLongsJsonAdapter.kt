/*
 * Converts one JSON object to a NetworkLongs and back with Moshi. fromJson walks the keys once,
 * maps each key to an index through the options table, and passes its value to one of four child
 * adapters built from the Moshi instance in the constructor. Once the object closes, it checks the
 * required fields and builds the result. toJson writes the same thirteen keys in the same order,
 * using JSON names such as "sdate", "visit_cnt" and "official" rather than the property names.
 */
package com.talbevio.aparat.android.network.model.search

import com.talbevio.aparat.android.network.model.NetworkListVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkLongsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkLongs>() {
  /**
   * selectName returns a name's position in this list, so the numbered when branches in fromJson
   * depend on this exact order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "sdate", "title",
      "username", "duration", "big_poster", "visit_cnt", "sender_name", "description",
      "small_poster", "profilePhoto", "watch", "official")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Same type and empty qualifiers as stringAdapter; in both directions it handles the fields that
   * fromJson treats as required, date through smallPoster.
   */
  private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val watchAdapter: JsonAdapter<NetworkSearchLongsWatch> =
      moshi.adapter(NetworkSearchLongsWatch::class.java, emptySet(), "watch")

  private val officialChannelAdapter: JsonAdapter<NetworkListVideo.YesNo> =
      moshi.adapter(NetworkListVideo.YesNo::class.java, emptySet(), "officialChannel")

  /**
   * Locals start null so that a field never seen can be told apart after the loop. A required
   * field sent as JSON null fails at once via unexpectedNull, and one never sent fails after the
   * loop via missingProperty. A repeated key keeps its last value. For example {"sdate":"x"} gets
   * through the loop, then fails because username is missing.
   */
  override fun fromJson(reader: JsonReader): NetworkLongs {
    var uid: String? = null
    var date: String? = null
    var title: String? = null
    var username: String? = null
    var duration: String? = null
    var bigPoster: String? = null
    var visitCount: String? = null
    var senderName: String? = null
    var description: String? = null
    var smallPoster: String? = null
    var profilePhoto: String? = null
    var watch: NetworkSearchLongsWatch? = null
    var officialChannel: NetworkListVideo.YesNo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // uid, title, description and profilePhoto are optional: a JSON null and an absent key
        // both leave the property null, with no error.
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "sdate",
            reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> username = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        4 -> duration = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        5 -> bigPoster = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bigPoster",
            "big_poster", reader)
        6 -> visitCount = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitCount",
            "visit_cnt", reader)
        7 -> senderName = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderName",
            "sender_name", reader)
        8 -> description = stringAdapter.fromJson(reader)
        9 -> smallPoster = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smallPoster",
            "small_poster", reader)
        10 -> profilePhoto = stringAdapter.fromJson(reader)
        11 -> watch = watchAdapter.fromJson(reader)
        12 -> officialChannel = officialChannelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are unwrapped in argument order, so if several are absent the error names
    // only the first, date before username.
    return NetworkLongs(
        uid = uid,
        date = date ?: throw Util.missingProperty("date", "sdate", reader),
        title = title,
        username = username ?: throw Util.missingProperty("username", "username", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        bigPoster = bigPoster ?: throw Util.missingProperty("bigPoster", "big_poster", reader),
        visitCount = visitCount ?: throw Util.missingProperty("visitCount", "visit_cnt", reader),
        senderName = senderName ?: throw Util.missingProperty("senderName", "sender_name", reader),
        description = description,
        smallPoster = smallPoster ?: throw Util.missingProperty("smallPoster", "small_poster",
            reader),
        profilePhoto = profilePhoto,
        watch = watch,
        officialChannel = officialChannel
    )
  }

  /**
   * A null input throws instead of being written as JSON null, and callers that need that must
   * wrap with nullSafe(). Every property, nullable or not, goes to its child adapter under the
   * same key fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkLongs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("sdate")
    dateAdapter.toJson(writer, value_.date)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("username")
    dateAdapter.toJson(writer, value_.username)
    writer.name("duration")
    dateAdapter.toJson(writer, value_.duration)
    writer.name("big_poster")
    dateAdapter.toJson(writer, value_.bigPoster)
    writer.name("visit_cnt")
    dateAdapter.toJson(writer, value_.visitCount)
    writer.name("sender_name")
    dateAdapter.toJson(writer, value_.senderName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("small_poster")
    dateAdapter.toJson(writer, value_.smallPoster)
    writer.name("profilePhoto")
    stringAdapter.toJson(writer, value_.profilePhoto)
    writer.name("watch")
    watchAdapter.toJson(writer, value_.watch)
    writer.name("official")
    officialChannelAdapter.toJson(writer, value_.officialChannel)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12 for
   * "NetworkLongs" and 1 for ")".
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("NetworkLongs").append(')')
  }
}

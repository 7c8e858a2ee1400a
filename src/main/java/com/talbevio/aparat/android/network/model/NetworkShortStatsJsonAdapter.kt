/*
 * Maps the JSON stats object with five counters to NetworkShortStats and back. fromJson walks the
 * keys in any order and dispatches each one by its position in options to one shared Int adapter.
 * It skips unrecognized keys and requires all five counters once the object ends. toJson writes
 * them in the fixed order likes, views, shares, comments, bookmarks.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkShortStatsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkShortStats>() {
  /**
   * Indices 0 to 4 pair with the when branches below. A key repeated in the input overwrites the
   * earlier value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("likes", "views", "shares",
      "comments", "bookmarks")

  /**
   * One adapter serves all five counters. A value that is not an exact Int, such as 1.5 or
   * 3000000000, causes an error instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "likes")

  override fun fromJson(reader: JsonReader): NetworkShortStats {
    var likes: Int? = null
    var views: Int? = null
    var shares: Int? = null
    var comments: Int? = null
    var bookmarks: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> likes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes",
            "likes", reader)
        1 -> views = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("views",
            "views", reader)
        2 -> shares = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shares",
            "shares", reader)
        3 -> comments = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments",
            "comments", reader)
        4 -> bookmarks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarks",
            "bookmarks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing counters are reported one at a time, in this argument order. An empty object reports
    // likes, and an object with only likes reports views.
    return NetworkShortStats(
        likes = likes ?: throw Util.missingProperty("likes", "likes", reader),
        views = views ?: throw Util.missingProperty("views", "views", reader),
        shares = shares ?: throw Util.missingProperty("shares", "shares", reader),
        comments = comments ?: throw Util.missingProperty("comments", "comments", reader),
        bookmarks = bookmarks ?: throw Util.missingProperty("bookmarks", "bookmarks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkShortStats?) {
    // A null value is rejected instead of being written as JSON null. Wrapping with nullSafe()
    // permits it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("likes")
    intAdapter.toJson(writer, value_.likes)
    writer.name("views")
    intAdapter.toJson(writer, value_.views)
    writer.name("shares")
    intAdapter.toJson(writer, value_.shares)
    writer.name("comments")
    intAdapter.toJson(writer, value_.comments)
    writer.name("bookmarks")
    intAdapter.toJson(writer, value_.bookmarks)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkShortStats").append(')') }
}

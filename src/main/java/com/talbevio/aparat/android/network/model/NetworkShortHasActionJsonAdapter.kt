/*
 * Reads and writes NetworkShortHasAction as a JSON object with "liked" and "bookmarked" booleans.
 * fromJson loops over the keys in any order, matches them by their position in options and skips
 * unknown ones. After the object closes, it checks that both flags were seen. toJson writes both
 * keys in a fixed order, and one boolean adapter from Moshi serves both fields.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkShortHasActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkShortHasAction>() {
  /**
   * Order matters: 0 is liked and 1 is bookmarked, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("liked", "bookmarked")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "liked")

  override fun fromJson(reader: JsonReader): NetworkShortHasAction {
    // A null local means "not seen yet". A missing key throws only after endObject, through
    // missingProperty.
    var liked: Boolean? = null
    var bookmarked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked",
            "liked", reader)
        1 -> bookmarked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarked",
            "bookmarked", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkShortHasAction(
        liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
        bookmarked = bookmarked ?: throw Util.missingProperty("bookmarked", "bookmarked", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkShortHasAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is liked then bookmarked. fromJson accepts either order.
    writer.beginObject()
    writer.name("liked")
    booleanAdapter.toJson(writer, value_.liked)
    writer.name("bookmarked")
    booleanAdapter.toJson(writer, value_.bookmarked)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkShortHasAction").append(')') }
}

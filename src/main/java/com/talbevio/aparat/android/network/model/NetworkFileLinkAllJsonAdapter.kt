/*
 * Maps NetworkFileLinkAll to and from a JSON object with "profile" and "urls", delegating each
 * value to a nullable adapter taken from Moshi at construction. fromJson skips unknown keys and
 * leaves absent ones null, so {} yields both fields null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkFileLinkAllJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkFileLinkAll>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "urls")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profile")

  /**
   * Types.newParameterizedType keeps the element type String, which a plain List class would lose.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urls")

  override fun toJson(writer: JsonWriter, value_: NetworkFileLinkAll?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    nullableStringAdapter.toJson(writer, value_.profile)
    writer.name("urls")
    nullableListOfStringAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkFileLinkAll {
    var profile: String? = null
    var urls: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> profile = nullableStringAdapter.fromJson(reader)
        // A JSON null "urls" gives a null list, unlike an empty array, which gives an empty one.
        1 -> urls = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkFileLinkAll(
        profile = profile,
        urls = urls
    )
  }

  /**
   * The capacity 40 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 18 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkFileLinkAll").append(')')
    }
}

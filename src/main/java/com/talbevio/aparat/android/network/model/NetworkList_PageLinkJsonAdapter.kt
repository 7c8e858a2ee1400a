/*
 * Converts a NetworkList.PageLink to and from a JSON object whose only recognized key is "next",
 * handing its value to a nullable String adapter from Moshi. When reading, nextPageUrl stays null
 * if the key is absent or null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkList_PageLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkList.PageLink>() {
  /**
   * Index 0 from selectName matches "next". Any other name yields -1 and is skipped along with its
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("next")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextPageUrl")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkList.PageLink").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkList.PageLink {
    var nextPageUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nextPageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkList.PageLink(
        nextPageUrl = nextPageUrl,
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkList.PageLink?) {
    // The key is written even when nextPageUrl is null; the writer's null-serialization setting
    // decides whether that null appears.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.nextPageUrl)
    writer.endObject()
  }
}

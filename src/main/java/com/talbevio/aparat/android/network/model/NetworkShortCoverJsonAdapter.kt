/*
 * Converts between NetworkShortCover and a JSON object with a single "cdn_link" string. fromJson
 * matches each key by its position in the options table, skips unknown keys, and fails if cdn_link
 * is null or absent. toJson writes exactly that one key. The string adapter is fetched from Moshi
 * once, when the adapter is constructed, and reused on every call.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkShortCoverJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkShortCover>() {
  /**
   * Position 0 here is the 0 branch below. selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cdn_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cdnLink")

  override fun fromJson(reader: JsonReader): NetworkShortCover {
    var cdnLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cdnLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnLink",
            "cdn_link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated cdn_link key keeps the last value read. An empty object reaches here with cdnLink
    // still null and throws missingProperty.
    return NetworkShortCover(
        cdnLink = cdnLink ?: throw Util.missingProperty("cdnLink", "cdn_link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkShortCover?) {
    // A null value is rejected rather than written as JSON null. Wrapping the adapter with
    // nullSafe() allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cdn_link")
    stringAdapter.toJson(writer, value_.cdnLink)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkShortCover").append(')') }
}

/*
 * Converts between JSON objects and NetworkButton, reading "text" as a string and handing the
 * nested "link" object to whatever adapter the Moshi instance supplies for NetworkButton.Link.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkButton>() {
  /**
   * Position 0 is "text" and position 1 is "link", which matches the two numbered branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableLinkAdapter: JsonAdapter<NetworkButton.Link?> =
      moshi.adapter(NetworkButton.Link::class.java, emptySet(), "link")

  /**
   * The capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for the
   * class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NetworkButton").append(')') }

  override fun fromJson(reader: JsonReader): NetworkButton {
    // Keys that are absent leave these values null, unknown keys are skipped below, and a repeated
    // key keeps its last value.
    var text: String? = null
    var link: NetworkButton.Link? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> link = nullableLinkAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkButton(
        text = text,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("link")
    nullableLinkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}

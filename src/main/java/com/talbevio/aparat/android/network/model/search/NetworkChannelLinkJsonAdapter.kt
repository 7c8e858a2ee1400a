/*
 * Reads and writes NetworkChannelLink as a JSON object with Moshi's streaming reader and writer.
 * fromJson takes keys in any order and keeps the last value seen for each. It builds the value
 * only after the object is closed. toJson always writes the three keys in the same fixed order.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class NetworkChannelLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkChannelLink>() {
  /**
   * selectName returns a key's position in this table, so 0, 1 and 2 in fromJson mean link, title
   * and type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "title", "type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "link")

  /**
   * Capacity 40 is the 21-character prefix, the 18-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkChannelLink").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkChannelLink {
    var link: String? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a repeated key just overwrites the
        // earlier value.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after endObject, so they are reported once the whole
    // object has been read.
    return NetworkChannelLink(
        link = link ?: throw Util.missingProperty("link", "link", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkChannelLink?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}

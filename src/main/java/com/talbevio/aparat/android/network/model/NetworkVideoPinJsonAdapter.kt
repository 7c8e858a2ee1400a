/*
 * Converts NetworkVideoPin to and from JSON with Moshi. The JSON key link_undo is mapped to the
 * property undoLink through a nullable String adapter taken from the given Moshi.
 */
package com.talbevio.aparat.android.network.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * moshi-generated adapter source for [NetworkVideoPin].
 */
public class NetworkVideoPinJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkVideoPin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link_undo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "undoLink")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkVideoPin").append(')')
    }

  public override fun fromJson(reader: JsonReader): NetworkVideoPin? {
    var undoLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only link_undo, at index 0, is read; any other key is skipped along with its value. An
      // object such as {"a":1} yields a pin whose undoLink is null.
      when (reader.selectName(options)) {
        0 -> undoLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkVideoPin(
      undoLink = undoLink
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkVideoPin?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON name written here must match the one in options so that written output reads back
    // into the same property.
    writer.name("link_undo")
    nullableStringAdapter.toJson(writer, value_.undoLink)
    writer.endObject()
  }
}

/*
 * Converts ChannelData to and from a JSON object with the keys "type" and "id". Both are nullable
 * strings, read and written through one string adapter taken from the Moshi instance. fromJson
 * fills locals and builds the object only after the closing brace.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkListIncluded_ChannelDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkListIncluded.ChannelData>() {
  /**
   * selectName returns the position in this list: 0 is "type" and 1 is "id", matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("NetworkListIncluded.ChannelData").append(')')
     }

  override fun toJson(writer: JsonWriter, value_: NetworkListIncluded.ChannelData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkListIncluded.ChannelData {
    var type: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key returns -1 and is dropped along with its value. A missing key leaves
          // its field null, and a repeated key keeps the last value read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkListIncluded.ChannelData(
        type = type,
        id = id,
    )
  }
}

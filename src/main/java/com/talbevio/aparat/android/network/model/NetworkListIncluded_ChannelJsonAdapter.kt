/*
 * Converts Channel to and from a JSON object holding one key, "data", whose value goes to the
 * ChannelData adapter taken from the Moshi instance. In both directions the JSON name "data" is
 * stored in the Kotlin property named date.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkListIncluded_ChannelJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkListIncluded.Channel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableChannelDataAdapter:
      JsonAdapter<NetworkListIncluded.ChannelData?> = moshi.adapter(NetworkListIncluded.ChannelData::class.java,
      emptySet(), "date")

  /**
   * Capacity 49 is the exact length of the text: a 21-character prefix, a 27-character class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkListIncluded.Channel").append(')')
     }

  override fun toJson(writer: JsonWriter, value_: NetworkListIncluded.Channel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableChannelDataAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkListIncluded.Channel {
    var date: NetworkListIncluded.ChannelData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = nullableChannelDataAdapter.fromJson(reader)
        -1 -> {
          // Keys other than "data" are skipped together with their whole value, nested objects
          // included, so extra fields do not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkListIncluded.Channel(
        date = date,
    )
  }
}

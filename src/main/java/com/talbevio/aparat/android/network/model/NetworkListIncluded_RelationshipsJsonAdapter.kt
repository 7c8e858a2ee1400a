/*
 * Converts Relationships to and from a JSON object with a single "channel" key. That value goes to
 * the Channel adapter taken from the Moshi instance, which in turn reads its "data" object.
 * fromJson accepts keys in any order and builds the result after consuming the closing brace.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkListIncluded_RelationshipsJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkListIncluded.Relationships>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel")

  private val nullableChannelAdapter:
      JsonAdapter<NetworkListIncluded.Channel?> = moshi.adapter(NetworkListIncluded.Channel::class.java,
      emptySet(), "channel")

  /**
   * Capacity 55 is the exact text length: 21 for the prefix, 33 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NetworkListIncluded.Relationships").append(')')
     }

  override fun toJson(writer: JsonWriter, value_: NetworkListIncluded.Relationships?) {
    // Only a null Relationships is rejected here; a null channel inside it is passed on to the
    // nullable adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    nullableChannelAdapter.toJson(writer, value_.channel)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkListIncluded.Relationships {
    var channel: NetworkListIncluded.Channel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channel = nullableChannelAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkListIncluded.Relationships(
        channel = channel,
    )
  }
}

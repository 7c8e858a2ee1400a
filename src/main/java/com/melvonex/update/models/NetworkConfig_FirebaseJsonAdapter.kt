/*
 * Converts the firebase section, an object whose only recognised key "topic" holds a list of
 * strings, to and from NetworkConfig.Firebase. A Moshi list adapter does the element parsing.
 * Other keys are skipped, and a missing "topic" leaves topics null.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkConfig_FirebaseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkConfig.Firebase>() {
  /**
   * The JSON key is the singular "topic", but it fills the plural topics property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topic")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi returns a collection adapter
   * rather than a plain string adapter.
   */
  private val topicsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "topics")

  override fun fromJson(reader: JsonReader): NetworkConfig.Firebase {
    var topics: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "topic" appears more than once, the last list read replaces the earlier ones.
        0 -> topics = topicsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkConfig.Firebase(
        topics = topics
        )
  }

  override fun toJson(writer: JsonWriter, value: NetworkConfig.Firebase?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The list is written back under the singular "topic" key so that fromJson can read it again.
    writer.name("topic")
    topicsAdapter.toJson(writer, value.topics)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkConfig.Firebase"})"
}

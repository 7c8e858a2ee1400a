/*
 * Maps a JSON object whose only recognised key, "topic", holds a list of strings to
 * Firebase.topics, and back. If the key is absent, topics stays null; any other key is skipped.
 */
package com.talbevio.aparat.android.network.model

import com.talbevio.aparat.android.network.model.NetworkRemoteAppConfig.Firebase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkRemoteAppConfig_FirebaseJsonAdapter(moshi: Moshi) :
  JsonAdapter<Firebase>() {

  private val options: JsonReader.Options = JsonReader.Options.of("topic")

  /**
   * Types.newParameterizedType builds List<String> as a type, because List::class.java alone
   * carries no element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "topics")

  override fun fromJson(reader: JsonReader): Firebase {
    reader.beginObject()
    var topics: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated "topic" key replaces the earlier list rather than merging with it.
        0 -> topics = this.nullableListOfStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Firebase(
        topics = topics
    )
  }

  override fun toJson(writer: JsonWriter, value_: Firebase?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic")
    this.nullableListOfStringAdapter.toJson(writer, value_.topics)
    writer.endObject()
  }

  /**
   * The capacity of 53 is 21 for the prefix, 31 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("NetworkRemoteAppConfig.Firebase").append(')')
  }
}

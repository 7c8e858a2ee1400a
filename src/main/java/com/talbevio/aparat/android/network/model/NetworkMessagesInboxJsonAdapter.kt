/*
 * Reads and writes NetworkMessagesInbox as a JSON object whose only recognized key, "data", is
 * handed to the NetworkMessagesInboxData adapter from Moshi. Any failure in that nested adapter
 * propagates out of fromJson. Unknown keys next to "data" are skipped.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkMessagesInboxJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkMessagesInbox>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val networkMessagesInboxDataAdapter: JsonAdapter<NetworkMessagesInboxData> =
      moshi.adapter(NetworkMessagesInboxData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkMessagesInbox").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkMessagesInbox {
    // The local is named data_, and the error helpers report that name alongside the JSON key
    // "data".
    var data_: NetworkMessagesInboxData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "data" throws immediately. An absent key throws after endObject, through
        // missingProperty.
        0 -> data_ = networkMessagesInboxDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMessagesInbox(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMessagesInbox?) {
    // Nulls are refused rather than written; use nullSafe() to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    networkMessagesInboxDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}

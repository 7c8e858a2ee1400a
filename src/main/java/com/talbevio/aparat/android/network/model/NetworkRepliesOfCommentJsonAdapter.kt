/*
 * Converts NetworkRepliesOfComment to and from a JSON object with one key, "data", and passes the
 * nested value to the adapter Moshi supplies for NetworkRepliesOfCommentData. Reading walks the
 * object key by key, skips unknown names, and fails if "data" is absent or null. Writing throws on
 * a null value and otherwise emits the "data" key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkRepliesOfCommentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkRepliesOfComment>() {
  /**
   * The position of "data" in this list is what selectName returns, so 0 means "data" and -1 means
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val networkRepliesOfCommentDataAdapter: JsonAdapter<NetworkRepliesOfCommentData> =
      moshi.adapter<NetworkRepliesOfCommentData>(NetworkRepliesOfCommentData::class.java,
      emptySet(), "data")

  public override fun toJson(writer: JsonWriter, value: NetworkRepliesOfComment?) {
    writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): NetworkRepliesOfComment {
    var data_: NetworkRepliesOfCommentData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "data" throws here and does not leave data_ unset. The missing-property
        // check below therefore fires only when the key never appeared.
        0 -> data_ = networkRepliesOfCommentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkRepliesOfComment(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public fun writeValue(writer: JsonWriter, value: NetworkRepliesOfComment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    networkRepliesOfCommentDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkRepliesOfComment)"
}

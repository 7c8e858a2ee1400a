/*
 * Converts between a JSON link object keyed "link_type" and "link_key" and NetworkButton.Link, the
 * type NetworkButtonJsonAdapter asks Moshi for when it handles its "link" field. Reading and
 * writing use the same two key names, so fromJson can read back what toJson writes.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.network.model.LinkTypeCode

internal class NetworkButton_LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkButton.Link>() {
  /**
   * These JSON names differ from the Kotlin property names: index 0 fills type and index 1 fills
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link_type", "link_key")

  private val nullableNetworkItemTypeAdapter: JsonAdapter<LinkTypeCode?> =
      moshi.adapter(LinkTypeCode::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  /**
   * The capacity 40 is 21 characters for the prefix, 18 for "NetworkButton.Link" and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkButton.Link").append(')') }

  override fun fromJson(reader: JsonReader): NetworkButton.Link {
    var type: LinkTypeCode? = null
    var key: String? = null
    // A missing key leaves its property null, an unmatched key is skipped together with its value,
    // and a repeated key keeps the last value read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableNetworkItemTypeAdapter.fromJson(reader)
        1 -> key = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkButton.Link(
        type = type,
        key = key
    )
  }

  /**
   * A null Link is rejected with an exception instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkButton.Link?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_type")
    nullableNetworkItemTypeAdapter.toJson(writer, value_.type)
    writer.name("link_key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}

/*
 * Reads and writes NetworkProfileContainer. It hands the value under "data" to the NetworkProfile
 * adapter obtained from Moshi and skips every other key in the object.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkProfileContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkProfileContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableNetworkProfileAdapter: JsonAdapter<NetworkProfile?> =
      moshi.adapter(NetworkProfile::class.java, emptySet(), "data")

  /**
   * Capacity 45 is the exact length: 21 prefix characters, 23 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkProfileContainer").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkProfileContainer {
    var data: NetworkProfile? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableNetworkProfileAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so an enclosing reader is positioned just after this object when
    // the caller continues.
    reader.endObject()
    return NetworkProfileContainer(
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: NetworkProfileContainer?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableNetworkProfileAdapter.toJson(writer, `value`.data)
    writer.endObject()
  }
}

/*
 * Unwraps and wraps the "data" envelope around a NetworkFollow, passing the inner object to the
 * NetworkFollow adapter Moshi resolves, so all field rules for the follow live there.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkFollowWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkFollowWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableNetworkFollowAdapter: JsonAdapter<NetworkFollow?> =
      moshi.adapter(NetworkFollow::class.java, emptySet(), "data")

  override fun toJson(writer: JsonWriter, value_: NetworkFollowWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableNetworkFollowAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkFollowWrapper {
    var data: NetworkFollow? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys other than "data" are skipped, so a body with no "data" key gives a wrapper whose
        // data is null.
        0 -> data = nullableNetworkFollowAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkFollowWrapper(
        data = data
    )
  }

  /**
   * 42 matches the result length: the 21-character prefix, the 20-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkFollowWrapper").append(')')
    }
}

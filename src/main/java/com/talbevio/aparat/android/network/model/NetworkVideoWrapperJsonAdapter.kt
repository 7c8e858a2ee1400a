/*
 * Converts NetworkVideoWrapper to and from JSON with Moshi. The data key's array is passed to a
 * List<NetworkListVideo> adapter built by the given Moshi, and every other key is skipped.
 */
package com.talbevio.aparat.android.network.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * moshi-generated adapter source for [NetworkVideoWrapper].
 */
public class NetworkVideoWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkVideoWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized List type lets Moshi pick its collection adapter, which parses each element
   * as NetworkListVideo.
   */
  private val nullableListOfNetworkListVideoAdapter: JsonAdapter<List<NetworkListVideo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkListVideo::class.java), emptySet(), "data")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkVideoWrapper").append(')')
    }

  public override fun fromJson(reader: JsonReader): NetworkVideoWrapper? {
    var data: List<NetworkListVideo>? = null
    // beginObject and endObject bracket the loop, so the reader ends positioned after this
    // object's closing brace. A missing data key leaves the list null.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableListOfNetworkListVideoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkVideoWrapper(
      data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkVideoWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfNetworkListVideoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}

/*
 * Reads and writes NetworkLiveWrapper as a JSON object with a single "data" key, passing the array
 * to a Moshi list adapter for NetworkListLive elements. Extra keys are skipped. A missing or null
 * "data" leaves the property null rather than failing.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkLiveWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkLiveWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Because the List<NetworkListLive> type is parameterized, Moshi builds a list adapter that
   * decodes each element as NetworkListLive instead of a raw list.
   */
  private val nullableListOfNetworkListLiveAdapter: JsonAdapter<List<NetworkListLive>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkListLive::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkLiveWrapper").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkLiveWrapper {
    var data: List<NetworkListLive>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableListOfNetworkListLiveAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkLiveWrapper(
        data = data,
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkLiveWrapper?) {
    // A null wrapper is rejected here. Callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    nullableListOfNetworkListLiveAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}

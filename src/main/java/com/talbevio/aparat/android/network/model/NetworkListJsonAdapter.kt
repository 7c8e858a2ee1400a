/*
 * Converts the top-level NetworkList to and from a JSON object with "links", "data" and
 * "included". Each value goes to an adapter built once from the Moshi instance: one for PageLink
 * and two for lists. The list element types are described with Types.newParameterizedType, so
 * Moshi returns list adapters rather than single-object ones. The JSON names "data" and "included"
 * map to the properties dataContainer and includedContainer.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkListJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("links", "data", "included")

  private val nullablePageLinkAdapter: JsonAdapter<NetworkList.PageLink?> =
      moshi.adapter(NetworkList.PageLink::class.java, emptySet(), "links")

  /**
   * List<DataContainer> cannot be expressed as a plain Class because of type erasure, so a
   * parameterized type is built. Each array element is then read by the DataContainer adapter.
   */
  private val nullableListOfDataContainerAdapter: JsonAdapter<List<NetworkList.DataContainer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkList.DataContainer::class.java),
      emptySet(), "dataContainer")

  private val nullableListOfNetworkListIncludedAdapter: JsonAdapter<List<NetworkListIncluded>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkListIncluded::class.java), emptySet(),
      "includedContainer")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkList").append(')')
     }

  override fun toJson(writer: JsonWriter, value_: NetworkList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    nullablePageLinkAdapter.toJson(writer, value_.links)
    writer.name("data")
    nullableListOfDataContainerAdapter.toJson(writer, value_.dataContainer)
    writer.name("included")
    nullableListOfNetworkListIncludedAdapter.toJson(writer, value_.includedContainer)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkList {
    var links: NetworkList.PageLink? = null
    var dataContainer: List<NetworkList.DataContainer>? = null
    var includedContainer: List<NetworkListIncluded>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> links = nullablePageLinkAdapter.fromJson(reader)
        // A JSON null yields a null list rather than an empty one, while an empty array yields an
        // empty list.
        1 -> dataContainer = nullableListOfDataContainerAdapter.fromJson(reader)
        2 -> includedContainer = nullableListOfNetworkListIncludedAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkList(
        links = links,
        dataContainer = dataContainer,
        includedContainer = includedContainer,
    )
  }
}

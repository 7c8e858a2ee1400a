/*
 * Decodes and encodes NetworkSearchData with Moshi in a single pass over the object's keys. id,
 * total and limit go through Long and Int adapters, link and mixV2 through their own model
 * adapters, and both dataSource strings through one String adapter. fromJson gathers values into
 * nullable locals, then after the closing brace rejects any required one that never appeared.
 * toJson writes the seven keys back in the same order.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkSearchDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSearchData>() {
  /**
   * Index order here must match the when branches in fromJson: "id" is 0 and "dataSource_type" is
   * 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "total", "limit",
      "link", "mixV2", "dataSource_key", "dataSource_type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * One Int adapter serves both total and limit; a number that cannot be represented exactly as an
   * Int, such as 3000000000, is rejected by the reader.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  private val linkAdapter: JsonAdapter<NetworkSearchLink> =
      moshi.adapter(NetworkSearchLink::class.java, emptySet(), "link")

  private val mixV2Adapter: JsonAdapter<NetworkSearchMixV2> =
      moshi.adapter(NetworkSearchMixV2::class.java, emptySet(), "mixV2")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dataSourceKey")

  /**
   * A JSON null for id, total, limit or either dataSource field throws immediately, while a
   * missing key throws only after endObject. For link and mixV2, null and absent both give null.
   * Unknown keys are skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): NetworkSearchData {
    var id: Long? = null
    var total: Int? = null
    var limit: Int? = null
    var link: NetworkSearchLink? = null
    var mixV2: NetworkSearchMixV2? = null
    var dataSourceKey: String? = null
    var dataSourceType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        3 -> link = linkAdapter.fromJson(reader)
        4 -> mixV2 = mixV2Adapter.fromJson(reader)
        5 -> dataSourceKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "dataSourceKey", "dataSource_key", reader)
        6 -> dataSourceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "dataSourceType", "dataSource_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so with both id and total absent the error names id.
    return NetworkSearchData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        link = link,
        mixV2 = mixV2,
        dataSourceKey = dataSourceKey ?: throw Util.missingProperty("dataSourceKey",
            "dataSource_key", reader),
        dataSourceType = dataSourceType ?: throw Util.missingProperty("dataSourceType",
            "dataSource_type", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null; wrap with nullSafe() for nullable
   * use.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkSearchData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.name("mixV2")
    mixV2Adapter.toJson(writer, value_.mixV2)
    writer.name("dataSource_key")
    stringAdapter.toJson(writer, value_.dataSourceKey)
    writer.name("dataSource_type")
    stringAdapter.toJson(writer, value_.dataSourceType)
    writer.endObject()
  }

  /**
   * 39 is the exact string length: 21 for "GeneratedJsonAdapter(", 17 for "NetworkSearchData" and
   * 1 for ")".
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("NetworkSearchData").append(')')
  }
}

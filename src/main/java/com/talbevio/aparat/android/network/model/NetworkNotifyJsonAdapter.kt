/*
 * Converts NetworkNotify to and from a JSON object with the optional keys "link_undo" and "type".
 * The keys are matched through the options table and decoded by nullable String and NotifyStatus
 * adapters from Moshi. Absent or null values stay null, unknown keys are skipped, and toJson
 * writes both names in that order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkNotifyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkNotify>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link_undo", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "link")

  private val nullableNotifyStatusAdapter: JsonAdapter<NetworkNotify.NotifyStatus?> =
      moshi.adapter<NetworkNotify.NotifyStatus?>(NetworkNotify.NotifyStatus::class.java, emptySet(),
      "notifyStatus")

  /**
   * Capacity 35 is the result's exact length: 21 for the prefix, 13 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NetworkNotify").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkNotify {
    var link: String? = null
    var notifyStatus: NetworkNotify.NotifyStatus? = null
    reader.beginObject()
    _f@while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = nullableStringAdapter.fromJson(reader)
        1 -> notifyStatus = nullableNotifyStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> continue@_f
      }
    }
    reader.endObject()
    return NetworkNotify(
        link = link,
        notifyStatus = notifyStatus
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkNotify?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are written even when the value is null; whether the null pair reaches the output
    // depends on the writer's serializeNulls setting.
    writer.name("link_undo")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("type")
    nullableNotifyStatusAdapter.toJson(writer, value_.notifyStatus)
    writer.endObject()
  }
}

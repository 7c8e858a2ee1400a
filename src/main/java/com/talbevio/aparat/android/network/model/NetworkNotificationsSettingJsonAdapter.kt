/*
 * Reads and writes a NetworkNotificationsSetting as a JSON object whose one required key, "data",
 * goes to the adapter Moshi supplies for NetworkNotificationsSettingData. The options table and
 * that nested adapter are built once per instance and shared by fromJson and toJson. fromJson
 * keeps the last "data" value it meets and skips every other key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkNotificationsSettingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkNotificationsSetting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val networkNotificationsSettingDataAdapter:
      JsonAdapter<NetworkNotificationsSettingData> =
      moshi.adapter<NetworkNotificationsSettingData>(NetworkNotificationsSettingData::class.java,
      emptySet(), "data")

  /**
   * Capacity 49 is the exact length of the result: 21 for the prefix, 27 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkNotificationsSetting").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkNotificationsSetting {
    var data: NetworkNotificationsSettingData? = null
    reader.beginObject()
    _f@while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "data" throws here, while a missing key throws only after the loop.
        0 -> data = networkNotificationsSettingDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> continue@_f
      }
    }
    reader.endObject()
    return NetworkNotificationsSetting(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkNotificationsSetting?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    networkNotificationsSettingDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}

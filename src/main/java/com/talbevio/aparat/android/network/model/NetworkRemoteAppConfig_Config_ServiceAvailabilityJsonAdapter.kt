/*
 * Reads and writes the small availability object that Config holds under liveEnable, hotEnable and
 * uploadEnable. It pairs the wire key "enable" with isEnabled and "title" with title. Both fields
 * are optional: absent keys stay null, and unrecognised keys are skipped name first, then value.
 */
package com.talbevio.aparat.android.network.model

import com.talbevio.aparat.android.network.model.NetworkRemoteAppConfig.Config
import com.talbevio.aparat.android.network.model.NetworkRemoteAppConfig.Config.ServiceAvailability
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkRemoteAppConfig_Config_ServiceAvailabilityJsonAdapter(moshi: Moshi) :
  JsonAdapter<Config.ServiceAvailability>() {

  private val options: JsonReader.Options = JsonReader.Options.of("enable", "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): ServiceAvailability {
    reader.beginObject()
    var isEnabled: Boolean? = null
    var title: String? = null
    // If a key is repeated, the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> isEnabled = this.nullableBooleanAdapter.fromJson(reader)
        1 -> title = this.nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ServiceAvailability(
        isEnabled = isEnabled,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceAvailability?) {
    // This adapter rejects a null object itself; writing null needs a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    this.nullableBooleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * The capacity of 71 is 21 for the prefix, 49 for the nested class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("NetworkRemoteAppConfig.Config.ServiceAvailability").append(')')
  }
}

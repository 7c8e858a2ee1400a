/*
 * Converts the Android TV section to and from NetworkConfig.TvConfig. Its single recognised key,
 * "v2_movieone", holds an optional boolean that becomes newOneUiEnabled. Other keys are skipped,
 * and a missing key or a JSON null leaves the property null.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkConfig_TvConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkConfig.TvConfig>() {
  /**
   * There is only one option, so selectName can only return 0 or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("v2_movieone")

  /**
   * The boxed Boolean type lets the value remain null when the key is absent.
   */
  private val newOneUiEnabledAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newOneUiEnabled")

  override fun fromJson(reader: JsonReader): NetworkConfig.TvConfig {
    var newOneUiEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key is repeated, the last value read wins.
        0 -> newOneUiEnabled = newOneUiEnabledAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkConfig.TvConfig(
        newOneUiEnabled = newOneUiEnabled
        )
  }

  override fun toJson(writer: JsonWriter, value: NetworkConfig.TvConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The value is written back under the same JSON key that fromJson reads.
    writer.name("v2_movieone")
    newOneUiEnabledAdapter.toJson(writer, value.newOneUiEnabled)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkConfig.TvConfig"})"
}

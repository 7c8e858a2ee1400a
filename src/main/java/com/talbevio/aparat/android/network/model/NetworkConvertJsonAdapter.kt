/*
 * Maps the outer convert response, an object whose data key holds the configuration, to
 * NetworkConvert and back. Decoding a full response runs this adapter first, then the
 * configuration adapter for data, which in turn runs the permission and general-configuration
 * adapters.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkConvertJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkConvert>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val networkConvertConfigurationAdapter: JsonAdapter<NetworkConvertConfiguration> =
      moshi.adapter(NetworkConvertConfiguration::class.java, emptySet(), "data")

  public override fun toJson(writer: JsonWriter, value: NetworkConvert?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    networkConvertConfigurationAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): NetworkConvert {
    // The trailing underscore keeps this local apart from the data constructor argument, so error
    // messages report the property as data_.
    var data_: NetworkConvertConfiguration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = networkConvertConfigurationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If data never appeared, this throws even though the object itself parsed; for example, {}
    // fails here.
    return NetworkConvert(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkConvert").append(')') }
}

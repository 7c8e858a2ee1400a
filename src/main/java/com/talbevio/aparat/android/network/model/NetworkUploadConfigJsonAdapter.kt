/*
 * Converts NetworkUploadConfig to and from a JSON object with the keys server and uploadSize. Both
 * fields are nullable, so fromJson never fails on a missing or null key and leaves that field
 * null. Unknown keys are skipped. writeConfig, reached through toJson, writes both keys in a fixed
 * order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkUploadConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUploadConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("server", "uploadSize")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "server")

  /**
   * javaObjectType selects the boxed Integer, so "uploadSize": null reads as null instead of being
   * rejected as a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "uploadSizeInMb")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkUploadConfig").append(')') }

  override fun fromJson(reader: JsonReader): NetworkUploadConfig {
    var server: String? = null
    var uploadSizeInMb: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> server = nullableStringAdapter.fromJson(reader)
        1 -> uploadSizeInMb = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkUploadConfig(
        server = server,
        uploadSizeInMb = uploadSizeInMb
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkUploadConfig?) {
      writeConfig(writer, value_)
  }

  fun writeConfig(writer: JsonWriter, value_: NetworkUploadConfig?) {
    // A null config is rejected; wrap with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("server")
    nullableStringAdapter.toJson(writer, value_.server)
    writer.name("uploadSize")
    nullableIntAdapter.toJson(writer, value_.uploadSizeInMb)
    writer.endObject()
  }
}

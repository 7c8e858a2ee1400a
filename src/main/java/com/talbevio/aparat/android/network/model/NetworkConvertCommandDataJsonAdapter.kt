/*
 * Converts between NetworkConvertCommandData and a JSON object holding an ffmpeg_params string
 * array, in both directions, using Moshi. The constructor builds the key table and the
 * list-of-strings adapter once, and every toJson and fromJson call reuses them. Writing emits the
 * single key, while reading accepts keys in any order and skips unknown ones.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkConvertCommandDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkConvertCommandData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ffmpeg_params")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "ffmpegParams")

  public override fun toJson(writer: JsonWriter, value: NetworkConvertCommandData?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ffmpeg_params")
    listOfStringAdapter.toJson(writer, value.ffmpegParams)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): NetworkConvertCommandData {
    var ffmpegParams: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails here, while an absent key fails only after
        // the loop. If the key appears twice, the later array overwrites the earlier one.
        0 -> ffmpegParams = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ffmpegParams", "ffmpeg_params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkConvertCommandData(
        ffmpegParams = ffmpegParams ?: throw Util.missingProperty("ffmpegParams", "ffmpeg_params",
        reader)
    )
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkConvertCommandData").append(')') }
}

/*
 * Converts between JSON stream objects and NetworkStream, mapping the JSON key "profile" to
 * quality, "src" to urls and "size" to size. fromJson reads the object once and dispatches each
 * name by its index in options. toJson hands off to writeStream, which writes the three keys in a
 * fixed order. All three fields are nullable, so an absent key or a JSON null becomes null instead
 * of an error.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkStreamJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStream>() {
  /**
   * Index order here (0 profile, 1 src, 2 size) must match the branches of the when in fromJson;
   * reordering one without the other swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "src", "size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "quality")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urls")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NetworkStream").append(')') }

  override fun fromJson(reader: JsonReader): NetworkStream {
    var urls: List<String>? = null
    var quality: String? = null
    var size: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options, so {"profile":"720p","extra":1} sets
      // quality and skips "extra"; later duplicates of a key overwrite earlier ones.
      when (reader.selectName(options)) {
        0 -> quality = nullableStringAdapter.fromJson(reader)
        1 -> urls = nullableListOfStringAdapter.fromJson(reader)
        2 -> size = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkStream(
        quality = quality,
        urls = urls,
        size = size
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkStream?) {
      writeStream(writer, value_)
  }

  fun writeStream(writer: JsonWriter, value_: NetworkStream?) {
    // Writing a null stream is rejected here, so callers that may pass null need the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    nullableStringAdapter.toJson(writer, value_.quality)
    writer.name("src")
    nullableListOfStringAdapter.toJson(writer, value_.urls)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }

}

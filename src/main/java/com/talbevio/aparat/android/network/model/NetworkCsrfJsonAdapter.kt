/*
 * Serializes NetworkCsrf with a single nullable String adapter shared by all four fields, since
 * each field has the same type. Nothing is required: an empty object {} yields a NetworkCsrf whose
 * fields are all null, and unknown keys are skipped.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkCsrfJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkCsrf>() {
  /**
   * The JSON keys match the Kotlin names exactly, and their order sets the indices 0 to 3 used in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nameKey", "valueKey", "name",
      "value")

  /**
   * The field name nameKey passed here only appears in lookup error messages; the same adapter
   * also serves valueKey, name and value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nameKey")

  public override fun toJson(writer: JsonWriter, value: NetworkCsrf?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("nameKey")
    nullableStringAdapter.toJson(writer, value.nameKey)
    writer.name("valueKey")
    nullableStringAdapter.toJson(writer, value.valueKey)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): NetworkCsrf {
    var nameKey: String? = null
    var valueKey: String? = null
    var name: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nameKey = nullableStringAdapter.fromJson(reader)
        1 -> valueKey = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> value_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkCsrf(
        nameKey = nameKey,
        valueKey = valueKey,
        name = name,
        `value` = value_
    )
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkCsrf").append(')') }
}

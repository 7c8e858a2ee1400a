/*
 * Converts one ErrorMessage to and from a JSON object with the keys "detail", "punishment" and
 * "no_mobile_number". Every field is nullable, so fromJson never fails on a missing or null key:
 * each local starts at null and keeps it unless its key is read.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkErrorResponse_ErrorMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkErrorResponse.ErrorMessage>() {
  /**
   * The order of names fixes the selectName indices 0, 1 and 2 used by the branches in fromJson,
   * so adding or reordering a key must change both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detail", "punishment",
      "no_mobile_number")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "detail")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can map to a null flag.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "noMobileNumber")

  override fun toJson(writer: JsonWriter, value_: NetworkErrorResponse.ErrorMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value_.detail)
    writer.name("punishment")
    nullableStringAdapter.toJson(writer, value_.punishment)
    writer.name("no_mobile_number")
    nullableBooleanAdapter.toJson(writer, value_.noMobileNumber)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkErrorResponse.ErrorMessage {
    var detail: String? = null
    var punishment: String? = null
    var noMobileNumber: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> detail = nullableStringAdapter.fromJson(reader)
        1 -> punishment = nullableStringAdapter.fromJson(reader)
        2 -> noMobileNumber = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkErrorResponse.ErrorMessage(
        detail = detail,
        punishment = punishment,
        noMobileNumber = noMobileNumber
    )
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NetworkErrorResponse.ErrorMessage").append(')')
    }
}

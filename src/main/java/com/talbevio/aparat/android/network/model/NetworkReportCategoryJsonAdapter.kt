/*
 * Reads and writes NetworkReportCategory as a flat JSON object with "text" and "reason_id", using
 * one Moshi adapter per field type. fromJson collects both fields in nullable locals while keys
 * arrive in any order. It builds the object only after endObject. writeValue emits both keys in a
 * fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkReportCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkReportCategory>() {
  /**
   * Index 0 is "text" and 1 is "reason_id", and the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "reason_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "reasonId")

  public override fun toJson(writer: JsonWriter, value: NetworkReportCategory?) {
    writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): NetworkReportCategory {
    var text: String? = null
    var reasonId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // A JSON null throws at once. For example, {"text":"Spam","reason_id":null} fails here,
        // while {"text":"Spam"} passes the loop and fails below as a missing property.
        1 -> reasonId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasonId",
            "reason_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkReportCategory(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        reasonId = reasonId ?: throw Util.missingProperty("reasonId", "reason_id", reader)
    )
  }

  public fun writeValue(writer: JsonWriter, value: NetworkReportCategory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("reason_id")
    longAdapter.toJson(writer, value.reasonId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkReportCategory)"
}

/*
 * Reads and writes NetworkReport.ReportResult as a JSON object with "type", "message" and "text".
 * The type field goes through Moshi's adapter for the ReportStatus enum, and both strings share
 * one String adapter. Every field is nullable, so this adapter adds no missing or null checks of
 * its own. An absent key leaves its field null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkReport_ReportResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkReport.ReportResult>() {
  /**
   * Index 0 is "type", 1 is "message" and 2 is "text", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message", "text")

  private val reportStatusAdapter: JsonAdapter<NetworkReport.ReportResult.ReportStatus> =
      moshi.adapter<NetworkReport.ReportResult.ReportStatus>(NetworkReport.ReportResult.ReportStatus::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  public override fun toJson(writer: JsonWriter, value: NetworkReport.ReportResult?) {
    writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): NetworkReport.ReportResult {
    var type: NetworkReport.ReportResult.ReportStatus? = null
    var message: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Nested results are assigned without an elvis check. For example, {"type":"failure"}
        // yields message and text both null.
        0 -> type = reportStatusAdapter.fromJson(reader)
        1 -> message = stringAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value, so {"text":"a","text":"b"} ends with text
        // "b".
        2 -> text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkReport.ReportResult(
        type = type,
        message = message,
        text = text
    )
  }

  public fun writeValue(writer: JsonWriter, value: NetworkReport.ReportResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    // All three keys are written even when their values are null, and each null is handed to the
    // matching adapter.
    reportStatusAdapter.toJson(writer, value.type)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkReport.ReportResult)"
}

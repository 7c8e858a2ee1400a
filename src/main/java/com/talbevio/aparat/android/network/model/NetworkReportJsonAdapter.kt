/*
 * Reads and writes NetworkReport as a JSON object whose single "data" key is passed to Moshi's
 * adapter for NetworkReport.ReportResult. Because reportResult is nullable, reading adds no
 * missing or null check. An absent or null "data" simply yields a null reportResult.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkReportJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkReport>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val reportResultAdapter: JsonAdapter<NetworkReport.ReportResult> =
      moshi.adapter<NetworkReport.ReportResult>(NetworkReport.ReportResult::class.java, emptySet(),
      "reportResult")

  public override fun toJson(writer: JsonWriter, value: NetworkReport?) {
    writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): NetworkReport {
    var reportResult: NetworkReport.ReportResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no elvis check here, so a JSON null and a missing key both produce a
        // NetworkReport with a null reportResult.
        0 -> reportResult = reportResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkReport(
        reportResult = reportResult
    )
  }

  public fun writeValue(writer: JsonWriter, value: NetworkReport?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The "data" key is written even when reportResult is null, and that null is handed to the
    // nested adapter.
    reportResultAdapter.toJson(writer, value.reportResult)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkReport)"
}

/*
 * Converts NetworkReportVideo to and from a flat JSON object of five string keys. One String
 * adapter serves all five because every field is a non-null String. fromJson fills five nullable
 * locals as keys arrive in any order and skips unknown keys. A JSON null throws immediately, and
 * an absent key throws when the object is built after endObject. writeValue emits the keys in the
 * fixed order reason, body, main_time, main_time1, main_time2.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkReportVideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkReportVideo>() {
  /**
   * Indices 0 to 4 follow this list, so any reordering must be matched in the when branches of
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason", "body", "main_time",
      "main_time1", "main_time2")

  /**
   * This single adapter is shared by all five fields even though it is labelled for reasonId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "reasonId")

  public override fun toJson(writer: JsonWriter, value: NetworkReportVideo?) {
    writeValue(writer, value)
  }

  public override fun fromJson(reader: JsonReader): NetworkReportVideo {
    var reasonId: String? = null
    var reasonText: String? = null
    var firstTime: String? = null
    var secondTime: String? = null
    var thirdTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. For example, {"reason":"a","reason":"b"}
        // leaves reasonId as "b".
        0 -> reasonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasonId",
            "reason", reader)
        1 -> reasonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasonText",
            "body", reader)
        2 -> firstTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstTime",
            "main_time", reader)
        3 -> secondTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondTime",
            "main_time1", reader)
        4 -> thirdTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdTime",
            "main_time2", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order. So when several keys are missing, the error names
    // the first absent one in the order reason, body, main_time, main_time1, main_time2. For
    // example, {"reason":"3","body":"x"} fails on main_time.
    return NetworkReportVideo(
        reasonId = reasonId ?: throw Util.missingProperty("reasonId", "reason", reader),
        reasonText = reasonText ?: throw Util.missingProperty("reasonText", "body", reader),
        firstTime = firstTime ?: throw Util.missingProperty("firstTime", "main_time", reader),
        secondTime = secondTime ?: throw Util.missingProperty("secondTime", "main_time1", reader),
        thirdTime = thirdTime ?: throw Util.missingProperty("thirdTime", "main_time2", reader)
    )
  }

  public fun writeValue(writer: JsonWriter, value: NetworkReportVideo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    stringAdapter.toJson(writer, value.reasonId)
    writer.name("body")
    stringAdapter.toJson(writer, value.reasonText)
    writer.name("main_time")
    stringAdapter.toJson(writer, value.firstTime)
    writer.name("main_time1")
    stringAdapter.toJson(writer, value.secondTime)
    writer.name("main_time2")
    stringAdapter.toJson(writer, value.thirdTime)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkReportVideo)"
}

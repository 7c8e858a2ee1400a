/*
 * Reads and writes NetworkErrorResponse as a JSON object with the single key "errors", handing the
 * array itself to the list adapter Moshi builds for ErrorMessage items. fromJson collects the list
 * while scanning keys and builds the object only after endObject, so a null or absent array fails
 * instead of yielding a response without errors.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkErrorResponse>() {
  /**
   * Index 0 here is the value selectName returns for "errors"; any other key returns -1 and is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfErrorMessageAdapter: JsonAdapter<List<NetworkErrorResponse.ErrorMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkErrorResponse.ErrorMessage::class.java), emptySet(), "errors")

  override fun toJson(writer: JsonWriter, value_: NetworkErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfErrorMessageAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NetworkErrorResponse {
    var errors: List<NetworkErrorResponse.ErrorMessage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an empty array passes and gives an empty list.
        0 -> errors = listOfErrorMessageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkErrorResponse(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkErrorResponse").append(')')
    }
}

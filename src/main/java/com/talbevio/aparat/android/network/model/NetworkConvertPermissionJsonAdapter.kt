/*
 * Converts NetworkConvertPermission to and from JSON using three field adapters, one per value
 * type. Only can_upload is required: a null or absent value throws, while error and message
 * default to null when missing.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkConvertPermissionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkConvertPermission>() {
  private val options: JsonReader.Options = JsonReader.Options.of("can_upload", "error", "message")

  /**
   * In Kotlin, Boolean::class.java is the primitive boolean class, so Moshi returns its primitive
   * adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canUpload")

  /**
   * This adapter is nullable in type only: fromJson stores whatever it returns, so an explicit
   * null for error leaves the field null rather than failing.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "error")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  public override fun toJson(writer: JsonWriter, value: NetworkConvertPermission?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_upload")
    booleanAdapter.toJson(writer, value.canUpload)
    writer.name("error")
    nullableListOfStringAdapter.toJson(writer, value.error)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): NetworkConvertPermission {
    // canUpload starts as null rather than false so that a missing key can be told apart from a
    // real false value.
    var canUpload: Boolean? = null
    var error: List<String>? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> canUpload = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canUpload",
            "can_upload", reader)
        1 -> error = nullableListOfStringAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkConvertPermission(
        canUpload = canUpload ?: throw Util.missingProperty("canUpload", "can_upload", reader),
        error = error,
        message = message
    )
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkConvertPermission").append(')') }
}

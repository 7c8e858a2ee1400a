/*
 * Converts between a JSON object and NetworkPrivateSavedPlayList with Moshi's streaming reader and
 * writer. The constructor fetches a nullable String adapter and a nullable Boolean adapter from
 * the given Moshi instance once, and both fromJson and toJson hand each field to them. Reading
 * matches the object's names against a fixed option list and skips the rest. Writing emits both
 * fields in a set order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkPrivateSavedPlayListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPrivateSavedPlayList>() {
  /**
   * Positions matter here: selectName returns 0 for "link" and 1 for "checked", and the when
   * branches in fromJson rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "checked")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "checked")

  /**
   * The capacity 49 equals the output length: 21 characters for the prefix, 27 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkPrivateSavedPlayList").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkPrivateSavedPlayList {
    var link: String? = null
    var checked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = nullableStringAdapter.fromJson(reader)
        1 -> checked = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkPrivateSavedPlayList(
        link = link,
        checked = checked
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: NetworkPrivateSavedPlayList?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    nullableStringAdapter.toJson(writer, `value`.link)
    writer.name("checked")
    nullableBooleanAdapter.toJson(writer, `value`.checked)
    writer.endObject()
  }
}

/*
 * Converts between JSON objects and NetworkAdvertise in both directions, using one table of eight
 * key names for reading and the same names for writing. The name table and both delegate adapters
 * are built once from the Moshi instance at construction and shared by fromJson and toJson.
 * fromJson fills local variables in whatever order the keys arrive and builds the model only after
 * the object closes.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.network.model.LinkTypeCode

internal class NetworkAdvertiseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkAdvertise>() {
  /**
   * The position of each name is what selectName returns, so this order must match branches 0 to 7
   * in fromJson; for example "bgcolor" sits at index 4 and lands in bgColor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "itemtype", "itemid", "title", "bgcolor", "textcolor", "icon", "image")

  private val nullableNetworkItemTypeAdapter: JsonAdapter<LinkTypeCode?> =
      moshi.adapter(LinkTypeCode::class.java, emptySet(), "type")

  /**
   * This single String adapter is reused for all seven text fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemType")

  /**
   * The capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NetworkAdvertise").append(')') }

  override fun fromJson(reader: JsonReader): NetworkAdvertise {
    // Every field starts null, so a key that is missing from the object yields a null property
    // rather than an error.
    var type: LinkTypeCode? = null
    var itemType: String? = null
    var itemId: String? = null
    var title: String? = null
    var bgColor: String? = null
    var textColor: String? = null
    var iconUrl: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is assigned twice, so the last value read wins.
      when (reader.selectName(options)) {
        0 -> type = nullableNetworkItemTypeAdapter.fromJson(reader)
        1 -> itemType = nullableStringAdapter.fromJson(reader)
        2 -> itemId = nullableStringAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> bgColor = nullableStringAdapter.fromJson(reader)
        5 -> textColor = nullableStringAdapter.fromJson(reader)
        6 -> iconUrl = nullableStringAdapter.fromJson(reader)
        7 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unmatched key gives -1 without consuming the name, so both the name and its whole
          // value, nested or not, must be skipped or the next read would treat the value as a
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkAdvertise(
        type = type,
        itemType = itemType,
        itemId = itemId,
        title = title,
        bgColor = bgColor,
        textColor = textColor,
        iconUrl = iconUrl,
        imageUrl = imageUrl
    )
  }

  /**
   * A null model is rejected with an exception instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkAdvertise?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableNetworkItemTypeAdapter.toJson(writer, value_.type)
    writer.name("itemtype")
    nullableStringAdapter.toJson(writer, value_.itemType)
    writer.name("itemid")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("bgcolor")
    nullableStringAdapter.toJson(writer, value_.bgColor)
    writer.name("textcolor")
    nullableStringAdapter.toJson(writer, value_.textColor)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}

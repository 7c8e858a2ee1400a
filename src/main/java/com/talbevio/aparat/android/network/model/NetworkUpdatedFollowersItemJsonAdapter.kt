/*
 * Reads and writes NetworkUpdatedFollowersItem as a JSON object with the keys link, status and
 * userid. fromJson fills three local slots in any key order and then builds the item. link may be
 * absent or null, but status and userid must be present and non-null. toJson forwards to
 * writeItem, which writes the three keys in a fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkUpdatedFollowersItemJsonAdapter(moshi: Moshi) :
  JsonAdapter<NetworkUpdatedFollowersItem>() {
  /**
   * The JSON key is the lower-case "userid" while the property is userId; indices 0 to 2 match the
   * branches of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "status", "userid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * A Long adapter lets ids beyond Int range, such as 5000000000, read without overflow.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "userId")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkUpdatedFollowersItem").append(')') }

  override fun fromJson(reader: JsonReader): NetworkUpdatedFollowersItem {
    var link: String? = null
    var status: String? = null
    var userId: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> link = nullableStringAdapter.fromJson(reader)
        // A JSON null for status or userid throws immediately; a key that never appears is caught
        // after the loop.
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        2 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // isFollowed is never read from JSON; the item derives it from status when constructed, and
    // writeItem does not emit it.
    return NetworkUpdatedFollowersItem(
        link = link,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkUpdatedFollowersItem?) {
      writeItem(writer, value_)
  }

  fun writeItem(writer: JsonWriter, value_: NetworkUpdatedFollowersItem?) {
    // A null item is rejected; use nullSafe where nulls must be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("userid")
    longAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}

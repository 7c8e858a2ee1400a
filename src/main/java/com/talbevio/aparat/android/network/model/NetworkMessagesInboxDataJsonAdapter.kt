/*
 * Converts NetworkMessagesInboxData to and from a JSON object with "count", "from" and "users"
 * keys. Both integers share one Int adapter, and the users array goes through a Moshi list adapter
 * for NetworkUserMessage. When reading, keys may arrive in any order and fill nullable locals. The
 * object is built only if all three keys were seen.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkMessagesInboxDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkMessagesInboxData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "from", "users")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  private val listOfNetworkUserMessageAdapter: JsonAdapter<List<NetworkUserMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkUserMessage::class.java),
      emptySet(), "users")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkMessagesInboxData").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkMessagesInboxData {
    // A null local means the key has not been seen yet. A duplicate key simply overwrites the
    // earlier value.
    var count: Int? = null
    var from: Int? = null
    var users: List<NetworkUserMessage>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys fails at once with unexpectedNull, which
        // names both the Kotlin property and the JSON key.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> from = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
            reader)
        2 -> users = listOfNetworkUserMessageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("users", "users", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object fails here with missingProperty. For example,
    // {"count":3,"users":[]} throws for "from".
    return NetworkMessagesInboxData(
        count = count ?: throw Util.missingProperty("count", "count",
            reader),
        from = from ?: throw Util.missingProperty("from", "from", reader),
        users = users ?: throw Util.missingProperty("users", "users", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkMessagesInboxData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Fields are written in the order count, from, users, the same order as the options list.
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("from")
    intAdapter.toJson(writer, value_.from)
    writer.name("users")
    listOfNetworkUserMessageAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}

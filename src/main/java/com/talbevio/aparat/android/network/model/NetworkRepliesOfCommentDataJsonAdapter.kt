/*
 * Converts NetworkRepliesOfCommentData to and from JSON, treating all three keys as required.
 * fromJson collects count, from and replies into nullable locals as they appear. The constructor
 * call then turns any local that is still null into a missing-property error. toJson writes the
 * three keys in order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkRepliesOfCommentDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkRepliesOfCommentData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "from", "replies")
  
  /**
   * A primitive int adapter shared by count and from. The non-null assertion holds because Int
   * always has a primitive class.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "count")
  
  /**
   * A parameterized List<NetworkShortComment> type, so the element adapter is known despite
   * erasure.
   */
  private val listOfNetworkShortCommentAdapter: JsonAdapter<List<NetworkShortComment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkShortComment::class.java),
      emptySet(), "replies")
  
  override fun fromJson(reader: JsonReader): NetworkRepliesOfCommentData {
    reader.beginObject()
    var count: Int? = null
    var from: Int? = null
    var replies: List<NetworkShortComment>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result fails at once through Util.unexpectedNull, which names both the property
          // and the JSON key, instead of being treated later as a missing key.
          val _count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
              "count", reader)
          count = _count
        }
        1 -> {
          val _from = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
              reader)
          from = _from
        }
        2 -> {
          // A JSON null for replies fails here, while an empty array [] is accepted as an empty
          // list.
          val _replies = listOfNetworkShortCommentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("replies", "replies", reader)
          replies = _replies
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Util.missingProperty fires for a key never seen. For example, the input
    // {"count":3,"replies":[]} fails on from.
    return NetworkRepliesOfCommentData(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        from = from ?: throw Util.missingProperty("from", "from", reader),
        replies = replies ?: throw Util.missingProperty("replies", "replies", reader)
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: NetworkRepliesOfCommentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("from")
    intAdapter.toJson(writer, value_.from)
    writer.name("replies")
    listOfNetworkShortCommentAdapter.toJson(writer, value_.replies)
    writer.endObject()
  }
  
  /**
   * The capacity of 49 is 21 for the prefix, 27 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkRepliesOfCommentData").append(')')
  }
}

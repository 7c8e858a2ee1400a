/*
 * Converts NetworkVideoDownloadLinks to and from JSON with Moshi. The stream key is handled by an
 * adapter for List<NetworkStream> that the given Moshi builds from a parameterized type, so each
 * list element is parsed by Moshi's adapter for NetworkStream.
 */
package com.talbevio.aparat.android.network.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * moshi-generated adapter source for [NetworkVideoDownloadLinks].
 */
public class NetworkVideoDownloadLinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkVideoDownloadLinks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stream")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List::class.java lookup would
   * lose.
   */
  private val nullableListOfNetworkStreamAdapter: JsonAdapter<List<NetworkStream>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkStream::class.java), emptySet(), "stream")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("NetworkVideoDownloadLinks").append(')')
    }

  public override fun fromJson(reader: JsonReader): NetworkVideoDownloadLinks? {
    var stream: List<NetworkStream>? = null
    reader.beginObject()
    // If stream is absent, the result holds a null list; if it appears twice, the second value
    // replaces the first.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stream = nullableListOfNetworkStreamAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkVideoDownloadLinks(
      stream = stream
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkVideoDownloadLinks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stream")
    nullableListOfNetworkStreamAdapter.toJson(writer, value_.stream)
    writer.endObject()
  }
}

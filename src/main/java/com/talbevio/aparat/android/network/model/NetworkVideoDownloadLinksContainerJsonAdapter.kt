/*
 * Converts NetworkVideoDownloadLinksContainer to and from JSON with Moshi. The single data key is
 * delegated to an adapter for NetworkVideoDownloadLinks, obtained from the Moshi passed to the
 * constructor. fromJson walks one object, and toJson writes one object containing only that key.
 */
package com.talbevio.aparat.android.network.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * moshi-generated adapter source for [NetworkVideoDownloadLinksContainer].
 */
public class NetworkVideoDownloadLinksContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkVideoDownloadLinksContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableNetworkVideoDownloadLinksAdapter:
      JsonAdapter<NetworkVideoDownloadLinks?> = moshi.adapter(NetworkVideoDownloadLinks::class.java,
      emptySet(), "networkVideoDownloadLinks")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NetworkVideoDownloadLinksContainer")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): NetworkVideoDownloadLinksContainer? {
    var networkVideoDownloadLinks: NetworkVideoDownloadLinks? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for data and -1 for any other name. Unknown names and their values
      // are both skipped, so the reader stays positioned on the next key.
      when (reader.selectName(options)) {
        0 -> networkVideoDownloadLinks =
            nullableNetworkVideoDownloadLinksAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkVideoDownloadLinksContainer(
      networkVideoDownloadLinks = networkVideoDownloadLinks
    )
  }

  /**
   * Writing requires a non-null container; a null inner value is passed on unchanged to the
   * delegate adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkVideoDownloadLinksContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableNetworkVideoDownloadLinksAdapter.toJson(writer, value_.networkVideoDownloadLinks)
    writer.endObject()
  }
}

/*
 * Converts NetworkIxsaLor to and from a JSON object with the keys links and data, passing each
 * value to an adapter taken from the Moshi instance given at construction. Reading walks the
 * object once and sends each known value to its sub-adapter. Writing emits both keys in a fixed
 * order. The data value goes through a parameterized List adapter, so each element is handled by
 * whatever adapter Moshi resolves for NetworkIxsaLor.DataContainer.
 */
package com.talbevio.aparat.android.network.features.channel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkIxsaLorJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkIxsaLor>() {
 /**
  * Option indexes must line up with the when branches in fromJson: 0 is links and 1 is data.
  * Reordering these names without changing the branches would put values in the wrong field.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("links", "data")
 private val linksAdapter: JsonAdapter<com.talbevio.aparat.android.network.model.NetworkList.PageLink> = moshi.adapter(com.talbevio.aparat.android.network.model.NetworkList.PageLink::class.java, kotlin.collections.emptySet(), "links")
 private val dataAdapter: JsonAdapter<List<com.talbevio.aparat.android.network.features.channel.model.NetworkIxsaLor.DataContainer>> = moshi.adapter(Types.newParameterizedType(List::class.java, com.talbevio.aparat.android.network.features.channel.model.NetworkIxsaLor.DataContainer::class.java), kotlin.collections.emptySet(), "data")
 
public override fun fromJson(reader: JsonReader): NetworkIxsaLor {
  var links: com.talbevio.aparat.android.network.model.NetworkList.PageLink? = null
  var data: List<com.talbevio.aparat.android.network.features.channel.model.NetworkIxsaLor.DataContainer>? = null
  reader.beginObject()
  while (reader.hasNext()) {
   // A listed name yields its index and any other name yields -1. A repeated key overwrites the
   // earlier value, and a missing key leaves its field null.
   when (reader.selectName(options)) {
    0 -> links = linksAdapter.fromJson(reader)
    
    1 -> data = dataAdapter.fromJson(reader)
    
    -1 -> {
     // Unknown name, skip it.
     reader.skipName()
     reader.skipValue()
    }
   }
  }
  reader.endObject()
  return NetworkIxsaLor(
      links = links,
      data = data
      )
 }
 
public override fun toJson(writer: JsonWriter, value: NetworkIxsaLor?) {
  if (value == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("links")
  linksAdapter.toJson(writer, value.links)
  writer.name("data")
  dataAdapter.toJson(writer, value.data)
  writer.endObject()
 }
 
/**
 * 44 is the exact length of the string: 21 for "GeneratedJsonAdapter(", 22 for
 * "NetworkIxsaLor" and 1 for ")".
 */
public override fun toString(): String = buildString(44) {
  append("GeneratedJsonAdapter(").append("NetworkIxsaLor").append(')') }
}

/*
 * Reads and writes NetworkLoginGUID with the JSON keys code, type, notif_text and validity.
 * fromJson fills local variables by option index, skips unknown keys, and builds the object once
 * the JSON object closes. toJson writes all four keys in that same order. One String adapter
 * serves the three text fields, and a boxed Long adapter serves validity.
 */
package com.talbevio.aparat.android.network.features.directlogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkLoginGUIDJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLoginGUID>() {
 private val options: JsonReader.Options = JsonReader.Options.of("code", "type", "notif_text",
      "validity")
 
 /**
  * One adapter instance is shared by code, type and message, since all three are strings.
  */
 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "code")
 
 /**
  * javaObjectType asks for the boxed Long adapter, which matches the nullable validity property.
  */
 private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      kotlin.collections.emptySet(), "validity")
 
 
override fun fromJson(reader: JsonReader): NetworkLoginGUID {
  var code: String? = null
  var type: String? = null
  var message: String? = null
  var validity: Long? = null
  reader.beginObject()
  while (reader.hasNext()) {
   // Index 2 is notif_text, which fills message. A missing key leaves its variable null, and a
   // repeated key keeps its last value.
   when (reader.selectName(options)) {
    0 -> code = stringAdapter.fromJson(reader)
    
    1 -> type = stringAdapter.fromJson(reader)
    
    2 -> message = stringAdapter.fromJson(reader)
    
    3 -> validity = nullableLongAdapter.fromJson(reader)
    
    -1 -> {
     // Unknown name, skip it.
     reader.skipName()
     reader.skipValue()
    }
   }
  }
  reader.endObject()
  return NetworkLoginGUID(
      code = code,
      type = type,
      message = message,
      validity = validity
      )
 }
 
public override fun toJson(writer: JsonWriter, value: NetworkLoginGUID?) { 
  if (value == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("code")
  stringAdapter.toJson(writer, value.code)
  writer.name("type")
  stringAdapter.toJson(writer, value.type)
  writer.name("notif_text")
  stringAdapter.toJson(writer, value.message)
  writer.name("validity")
  nullableLongAdapter.toJson(writer, value.validity)
  writer.endObject()
 }
 
/**
 * The capacity is 38: 21 for "GeneratedJsonAdapter(", 16 for "NetworkLoginGUID" and 1 for ")".
 */
public override fun toString(): String = buildString(38) {
  append("GeneratedJsonAdapter(").append("NetworkLoginGUID").append(')') }
 }

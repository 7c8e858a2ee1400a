/*
 * Reads and writes NetworkRemoteAppConfig by hand with Moshi's streaming JsonReader and
 * JsonWriter. It hands each of the three nested objects to an adapter that it gets from Moshi
 * once, at construction. fromJson matches keys against a prebuilt Options table and fills local
 * variables. Unknown keys are skipped, and any key that is missing stays null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkRemoteAppConfigJsonAdapter(moshi: Moshi) :
  JsonAdapter<NetworkRemoteAppConfig>() {
  /**
   * The order of these names sets the index that selectName returns: 0 for update, 1 for
   * appConfig, 2 for firebase. The when branches in fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("update",
      "appConfig", "firebase")

  private val nullableUpdateAdapter: JsonAdapter<NetworkRemoteAppConfig.Update?> =
      moshi.adapter<NetworkRemoteAppConfig.Update?>(NetworkRemoteAppConfig.Update::class.java,
      emptySet(
      ), "update")

  /**
   * The JSON key is "appConfig", but the last argument here is the property name config.
   */
  private val nullableConfigAdapter: JsonAdapter<NetworkRemoteAppConfig.Config?> =
      moshi.adapter<NetworkRemoteAppConfig.Config?>(NetworkRemoteAppConfig.Config::class.java,
      emptySet(
      ), "config")

  private val nullableFirebaseAdapter: JsonAdapter<NetworkRemoteAppConfig.Firebase?> =
      moshi.adapter<NetworkRemoteAppConfig.Firebase?>(NetworkRemoteAppConfig.Firebase::class.java,
      emptySet(
      ), "firebase")


  /**
   * Walks one JSON object. If a key repeats, its last value wins, because each branch simply
   * overwrites its variable.
   */
  override fun fromJson(reader: JsonReader): NetworkRemoteAppConfig {
    reader.beginObject()
    var update: NetworkRemoteAppConfig.Update? = null
    var config: NetworkRemoteAppConfig.Config? = null
    var firebase: NetworkRemoteAppConfig.Firebase? = null
    while (reader.hasNext()) {
      // selectName returns -1 for a name that is not in options.
      when (reader.selectName(options)) {
        0 -> {
          // Properties[update] should be deserialized according to Types/Nullability/Annotations of parameter 'update'
          update = nullableUpdateAdapter.fromJson(reader)
        }
        1 -> {
          // Properties[config] should be deserialized according to Types/Nullability/Annotations of parameter 'config'
          config = nullableConfigAdapter.fromJson(reader)
        }
        2 -> {
          // Properties[firebase] should be deserialized according to Types/Nullability/Annotations of parameter 'firebase'
          firebase = nullableFirebaseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array, so the reader stays lined
          // up on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the three keys that never appeared is passed as null.
    return NetworkRemoteAppConfig(update = update, config = config, firebase = firebase)
  }

  /**
   * Writes the three names every time. Whether a null value is then written as JSON null or
   * dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: NetworkRemoteAppConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("update")
    nullableUpdateAdapter.toJson(writer, value.update)
    writer.name("appConfig")
    nullableConfigAdapter.toJson(writer, value.config)
    writer.name("firebase")
    nullableFirebaseAdapter.toJson(writer, value.firebase)
    writer.endObject()
  }

  /**
   * The 44 only sets the starting capacity of the builder.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("NetworkRemoteAppConfig").append(')')
  }
}

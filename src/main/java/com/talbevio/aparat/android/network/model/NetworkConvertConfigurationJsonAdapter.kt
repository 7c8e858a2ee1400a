/*
 * Reads and writes NetworkConvertConfiguration as a JSON object with permissions and
 * general_configurations keys. Each nested object is handed to an adapter obtained from the shared
 * Moshi instance. These nested adapters are looked up once, at construction, so a type Moshi
 * cannot adapt fails when this adapter is built rather than when a field is read. Reading first
 * collects each field into a nullable local and builds the object only after the closing brace. A
 * missing or null field therefore raises an error that names both the Kotlin property and the JSON
 * key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkConvertConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkConvertConfiguration>() {
  /**
   * The order of these names fixes the indices matched in fromJson: 0 is permissions and 1 is
   * general_configurations.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("permissions",
      "general_configurations")

  private val networkConvertPermissionAdapter: JsonAdapter<NetworkConvertPermission> =
      moshi.adapter(NetworkConvertPermission::class.java, emptySet(), "permissions")

  private val networkGeneralConfigurationAdapter: JsonAdapter<NetworkGeneralConfiguration> =
      moshi.adapter(NetworkGeneralConfiguration::class.java, emptySet(), "generalConfigurations")

  public override fun toJson(writer: JsonWriter, value: NetworkConvertConfiguration?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("permissions")
    networkConvertPermissionAdapter.toJson(writer, value.permissions)
    writer.name("general_configurations")
    networkGeneralConfigurationAdapter.toJson(writer, value.generalConfigurations)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): NetworkConvertConfiguration {
    var permissions: NetworkConvertPermission? = null
    var generalConfigurations: NetworkGeneralConfiguration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> permissions = networkConvertPermissionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("permissions", "permissions", reader)
        1 -> generalConfigurations = networkGeneralConfigurationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("generalConfigurations", "general_configurations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkConvertConfiguration(
        permissions = permissions ?: throw Util.missingProperty("permissions", "permissions",
            reader),
        generalConfigurations = generalConfigurations ?: throw
            Util.missingProperty("generalConfigurations", "general_configurations", reader)
    )
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NetworkConvertConfiguration").append(')') }
}

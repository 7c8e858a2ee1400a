/*
 * Converts the update section, which holds update metadata, to and from NetworkConfig.Update.
 * Eleven JSON keys map to eleven nullable properties through three shared Moshi adapters: one for
 * boxed booleans, one for strings and one for ShowType. fromJson dispatches on the index that
 * selectName returns, keeps the last value for any repeated key, and passes every local to the
 * constructor by name. Absent keys stay null, and toJson writes all eleven keys in the same order
 * as options.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkConfig_UpdateJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkConfig.Update>() {
  /**
   * The JSON names are snake_case: "install_notify" fills shouldNotifyInstall, and "force_update"
   * fills isForcedUpdate. Index order must match the `when` branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auto_install", "install_notify",
      "version", "file_url", "store_url", "file_hash", "changelog", "change_log", "title",
      "show_type", "force_update")

  /**
   * The boxed Boolean adapter is shared by isAutoInstall, shouldNotifyInstall and isForcedUpdate.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAutoInstall")

  /**
   * The string adapter is shared by all seven string fields. The "version" argument is only a
   * label used in lookup errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "version")

  /**
   * Moshi supplies this adapter for ShowType, which decides how the "show_type" value is turned
   * into a ShowType.
   */
  private val showTypeAdapter: JsonAdapter<NetworkConfig.Update.ShowType?> =
      moshi.adapter(NetworkConfig.Update.ShowType::class.java, emptySet(), "showType")

  override fun fromJson(reader: JsonReader): NetworkConfig.Update {
    var isAutoInstall: Boolean? = null
    var shouldNotifyInstall: Boolean? = null
    var version: String? = null
    var fileUrl: String? = null
    var storeUrl: String? = null
    var fileHash: String? = null
    var changelog: String? = null
    var changeLog: String? = null
    var title: String? = null
    var showType: NetworkConfig.Update.ShowType? = null
    var isForcedUpdate: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isAutoInstall = booleanAdapter.fromJson(reader)
        1 -> shouldNotifyInstall = booleanAdapter.fromJson(reader)
        2 -> version = stringAdapter.fromJson(reader)
        3 -> fileUrl = stringAdapter.fromJson(reader)
        4 -> storeUrl = stringAdapter.fromJson(reader)
        5 -> fileHash = stringAdapter.fromJson(reader)
        // "changelog" and "change_log" are separate keys feeding separate properties. For example,
        // {"changelog":"a","change_log":"b"} gives changelog = "a" and changeLog = "b", and
        // neither value replaces the other.
        6 -> changelog = stringAdapter.fromJson(reader)
        7 -> changeLog = stringAdapter.fromJson(reader)
        8 -> title = stringAdapter.fromJson(reader)
        9 -> showType = showTypeAdapter.fromJson(reader)
        10 -> isForcedUpdate = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This discards the value of an unrecognised key, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required here, so no missing-property check is made, and an empty object yields
    // an Update whose properties are all null.
    return NetworkConfig.Update(
        isAutoInstall = isAutoInstall,
        shouldNotifyInstall = shouldNotifyInstall,
        version = version,
        fileUrl = fileUrl,
        storeUrl = storeUrl,
        fileHash = fileHash,
        changelog = changelog,
        changeLog = changeLog,
        title = title,
        showType = showType,
        isForcedUpdate = isForcedUpdate
        )
  }

  /**
   * A null Update throws NullPointerException. Null properties inside it are passed to the shared
   * adapters unchanged.
   */
  override fun toJson(writer: JsonWriter, value: NetworkConfig.Update?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auto_install")
    booleanAdapter.toJson(writer, value.isAutoInstall)
    writer.name("install_notify")
    booleanAdapter.toJson(writer, value.shouldNotifyInstall)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("file_url")
    stringAdapter.toJson(writer, value.fileUrl)
    writer.name("store_url")
    stringAdapter.toJson(writer, value.storeUrl)
    writer.name("file_hash")
    stringAdapter.toJson(writer, value.fileHash)
    // Both changelog keys are written, so a read and write round trip keeps the two values
    // separate.
    writer.name("changelog")
    stringAdapter.toJson(writer, value.changelog)
    writer.name("change_log")
    stringAdapter.toJson(writer, value.changeLog)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("show_type")
    showTypeAdapter.toJson(writer, value.showType)
    writer.name("force_update")
    booleanAdapter.toJson(writer, value.isForcedUpdate)
    writer.endObject()
  }

  /**
   * Returns a fixed label that names the adapted type.
   */
  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkConfig.Update"})"
}

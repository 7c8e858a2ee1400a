/*
 * Converts the update descriptor between JSON and NetworkRemoteAppConfig.Update. fromJson gathers
 * up to ten optional values into locals, matching keys through options, then passes them to the
 * Update constructor. toJson writes them back under the same snake_case names in options order.
 * Missing keys give null properties, and unknown keys are skipped.
 */
package com.talbevio.aparat.android.network.model

import com.talbevio.aparat.android.network.model.NetworkRemoteAppConfig.Update
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkRemoteAppConfig_UpdateJsonAdapter(moshi: Moshi) :
  JsonAdapter<Update>() {

  /**
   * Indices 0 to 9 match the branches in fromJson. Wire names differ from properties: "file_url"
   * becomes fileUrl, "store_url" becomes storeUrl, "file_hash" becomes hash and
   * "install_notify" becomes shouldNotifyInstall.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auto_install", "install_notify", "version", "file_url",
      "store_url", "file_hash", "change_log", "title", "show_type", "force_update")

  /**
   * The boxed Boolean adapter is shared by auto_install, install_notify and force_update.
   * "isAutoInstall" only labels the lookup.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAutoInstall")

  /**
   * Shared by all six string keys: version, file_url, store_url, file_hash, change_log and title.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "version")

  private val nullableShowTypeAdapter: JsonAdapter<Update.ShowType?> =
      moshi.adapter(Update.ShowType::class.java, emptySet(), "showType")

  override fun fromJson(reader: JsonReader): Update {
    reader.beginObject()
    // Renames beyond those listed above: "auto_install" fills isAutoInstall, "change_log" fills
    // changelog, "show_type" fills showType and "force_update" fills isForcedUpdate.
    var isAutoInstall: Boolean? = null
    var shouldNotifyInstall: Boolean? = null
    var version: String? = null
    var fileUrl: String? = null
    var storeUrl: String? = null
    var hash: String? = null
    var changelog: String? = null
    var title: String? = null
    var showType: Update.ShowType? = null
    var isForcedUpdate: Boolean? = null
    // A key seen twice keeps its last value, since each branch overwrites its local.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> isAutoInstall = this.nullableBooleanAdapter.fromJson(reader)
        1 -> shouldNotifyInstall = this.nullableBooleanAdapter.fromJson(reader)
        2 -> version = this.nullableStringAdapter.fromJson(reader)
        3 -> fileUrl = this.nullableStringAdapter.fromJson(reader)
        4 -> storeUrl = this.nullableStringAdapter.fromJson(reader)
        5 -> hash = this.nullableStringAdapter.fromJson(reader)
        6 -> changelog = this.nullableStringAdapter.fromJson(reader)
        7 -> title = this.nullableStringAdapter.fromJson(reader)
        8 -> showType = this.nullableShowTypeAdapter.fromJson(reader)
        9 -> isForcedUpdate = this.nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The local hash is passed as fileHash, the property toJson reads back. A value read from
    // file_hash therefore survives a round trip.
    return Update(
        isAutoInstall = isAutoInstall,
        shouldNotifyInstall = shouldNotifyInstall,
        version = version,
        fileUrl = fileUrl,
        storeUrl = storeUrl,
        fileHash = hash,
        changelog = changelog,
        title = title,
        showType = showType,
        isForcedUpdate = isForcedUpdate
    )
  }

  override fun toJson(writer: JsonWriter, value_: Update?) {
    // This adapter rejects a null Update itself; writing null needs a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auto_install")
    this.nullableBooleanAdapter.toJson(writer, value_.isAutoInstall)
    writer.name("install_notify")
    this.nullableBooleanAdapter.toJson(writer, value_.shouldNotifyInstall)
    writer.name("version")
    this.nullableStringAdapter.toJson(writer, value_.version)
    writer.name("file_url")
    this.nullableStringAdapter.toJson(writer, value_.fileUrl)
    writer.name("store_url")
    this.nullableStringAdapter.toJson(writer, value_.storeUrl)
    writer.name("file_hash")
    this.nullableStringAdapter.toJson(writer, value_.fileHash)
    writer.name("change_log")
    this.nullableStringAdapter.toJson(writer, value_.changelog)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value_.title)
    writer.name("show_type")
    this.nullableShowTypeAdapter.toJson(writer, value_.showType)
    writer.name("force_update")
    this.nullableBooleanAdapter.toJson(writer, value_.isForcedUpdate)
    writer.endObject()
  }

  /**
   * The capacity of 51 is 21 for the prefix, 29 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("NetworkRemoteAppConfig.Update").append(')')
  }
}

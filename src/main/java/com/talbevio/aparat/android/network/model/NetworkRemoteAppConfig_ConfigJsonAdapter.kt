/*
 * Converts the Config part of the remote app configuration between JSON and
 * NetworkRemoteAppConfig.Config. fromJson walks the object key by key and matches each name
 * against the options table. It sends the value to one of four shared nullable adapters, then
 * builds Config once the object closes. toJson writes all thirteen keys back in a fixed order
 * under the same wire names. Every property is optional: a missing key leaves it null, and unknown
 * keys are skipped.
 */
package com.talbevio.aparat.android.network.model

import com.talbevio.aparat.android.network.model.NetworkRemoteAppConfig.Config
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkRemoteAppConfig_ConfigJsonAdapter(moshi: Moshi) :
  JsonAdapter<NetworkRemoteAppConfig.Config>() {

  /**
   * Positions 0 to 12 match the branches in fromJson. Several wire names differ from the
   * properties: "lang" is language, "metrixEnable" is isMetrixEnable, "branchEnable" is
   * isBranchEnable, "live_list_address" is liveListUrl, "liveaddress" is liveUrl and
   * "bottomNavItem" is networkAdvertiseItem.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lang", "metrixEnable", "branchEnable", "loginUrl",
      "live_list_address", "liveaddress", "bottomNavItem", "afcn", "tvEnable", "de", "liveEnable",
      "hotEnable", "uploadEnable")

  /**
   * This one adapter serves lang, loginUrl, live_list_address, liveaddress and afcn alike. The
   * third argument only labels the lookup, so "language" stands for all five.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "language")

  /**
   * Boolean::class.javaObjectType asks for the boxed Boolean adapter, so a value may be null. It
   * is shared by metrixEnable, branchEnable, tvEnable and de.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMetrixEnable")

  private val nullableNetworkAdvertiseAdapter: JsonAdapter<NetworkAdvertise?> =
      moshi.adapter(NetworkAdvertise::class.java, emptySet(), "networkAdvertiseItem")

  /**
   * A single instance decodes the nested objects under liveEnable, hotEnable and uploadEnable.
   */
  private val nullableServiceAvailabilityAdapter: JsonAdapter<Config.ServiceAvailability?> =
      moshi.adapter(Config.ServiceAvailability::class.java, emptySet(), "liveEnable")

  override fun fromJson(reader: JsonReader): Config {
    reader.beginObject()
    var language: String? = null
    var isMetrixEnable: Boolean? = null
    var isBranchEnable: Boolean? = null
    var loginUrl: String? = null
    var liveListUrl: String? = null
    var liveUrl: String? = null
    var networkAdvertiseItem: NetworkAdvertise? = null
    var afcn: String? = null
    var tvEnable: Boolean? = null
    var de: Boolean? = null
    var liveEnable: Config.ServiceAvailability? = null
    var hotEnable: Config.ServiceAvailability? = null
    var uploadEnable: Config.ServiceAvailability? = null
    // Keys may arrive in any order. A key that appears twice keeps its last value, because each
    // branch simply overwrites its local.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // selectName leaves an unmatched name unconsumed. The name is skipped first and then its
          // whole value, so the reader stops at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> language = this.nullableStringAdapter.fromJson(reader)
        1 -> isMetrixEnable = this.nullableBooleanAdapter.fromJson(reader)
        2 -> isBranchEnable = this.nullableBooleanAdapter.fromJson(reader)
        3 -> loginUrl = this.nullableStringAdapter.fromJson(reader)
        4 -> liveListUrl = this.nullableStringAdapter.fromJson(reader)
        5 -> liveUrl = this.nullableStringAdapter.fromJson(reader)
        6 -> networkAdvertiseItem = this.nullableNetworkAdvertiseAdapter.fromJson(reader)
        7 -> afcn = this.nullableStringAdapter.fromJson(reader)
        8 -> tvEnable = this.nullableBooleanAdapter.fromJson(reader)
        9 -> de = this.nullableBooleanAdapter.fromJson(reader)
        10 -> liveEnable = this.nullableServiceAvailabilityAdapter.fromJson(reader)
        11 -> hotEnable = this.nullableServiceAvailabilityAdapter.fromJson(reader)
        12 -> uploadEnable = this.nullableServiceAvailabilityAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // There is no required-field check, so any key missing from the input reaches the constructor
    // as null.
    return Config(
        language = language,
        isMetrixEnable = isMetrixEnable,
        isBranchEnable = isBranchEnable,
        loginUrl = loginUrl,
        liveListUrl = liveListUrl,
        liveUrl = liveUrl,
        networkAdvertiseItem = networkAdvertiseItem,
        afcn = afcn,
        tvEnable = tvEnable,
        de = de,
        liveEnable = liveEnable,
        hotEnable = hotEnable,
        uploadEnable = uploadEnable
    )
  }

  override fun toJson(writer: JsonWriter, value_: Config?) {
    // A whole Config can be written as JSON null only through a nullSafe wrapper; called directly,
    // a null value is rejected here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lang")
    this.nullableStringAdapter.toJson(writer, value_.language)
    writer.name("metrixEnable")
    this.nullableBooleanAdapter.toJson(writer, value_.isMetrixEnable)
    writer.name("branchEnable")
    this.nullableBooleanAdapter.toJson(writer, value_.isBranchEnable)
    writer.name("loginUrl")
    this.nullableStringAdapter.toJson(writer, value_.loginUrl)
    writer.name("live_list_address")
    this.nullableStringAdapter.toJson(writer, value_.liveListUrl)
    writer.name("liveaddress")
    this.nullableStringAdapter.toJson(writer, value_.liveUrl)
    writer.name("bottomNavItem")
    this.nullableNetworkAdvertiseAdapter.toJson(writer, value_.networkAdvertiseItem)
    writer.name("afcn")
    this.nullableStringAdapter.toJson(writer, value_.afcn)
    writer.name("tvEnable")
    this.nullableBooleanAdapter.toJson(writer, value_.tvEnable)
    writer.name("de")
    this.nullableBooleanAdapter.toJson(writer, value_.de)
    writer.name("liveEnable")
    this.nullableServiceAvailabilityAdapter.toJson(writer, value_.liveEnable)
    writer.name("hotEnable")
    this.nullableServiceAvailabilityAdapter.toJson(writer, value_.hotEnable)
    writer.name("uploadEnable")
    this.nullableServiceAvailabilityAdapter.toJson(writer, value_.uploadEnable)
    writer.endObject()
  }

  /**
   * The capacity of 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("NetworkRemoteAppConfig.Config").append(')')
  }
}

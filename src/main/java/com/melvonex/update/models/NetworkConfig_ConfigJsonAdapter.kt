/*
 * Maps the app config JSON object to NetworkConfig.Config, which holds fifteen optional string and
 * boolean settings. Only two Moshi adapters are needed: one for strings and one for boxed
 * booleans, each reused for every field of its type. fromJson matches each key by its position in
 * options, stores the value in a nullable local, and passes all fifteen locals to the constructor
 * by name. toJson writes every key back under its JSON name, in the same order.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkConfig_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkConfig.Config>() {
  /**
   * Several JSON names differ from the properties they fill: "lang" feeds language, "rate" feeds
   * isRateEnabled, "wish" feeds isBookmarkEnabled, and "glanceEnable" feeds isExploreEnabled.
   * Indices run from 0 to 14 and must stay in step with the `when` branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
          "lang", "metrixEnable", "branchEnable", "adjustEnable", "loginUrl",
          "paymentLogMinStatus", "rate", "afcn", "tvEnable", "de", "deEnable", "wish",
          "searchEnable", "castEnable", "glanceEnable"
      )

  /**
   * One string adapter serves all four string fields. The "language" argument is only a label used
   * in lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")

  /**
   * Using javaObjectType asks Moshi for the boxed Boolean adapter, so each boolean local can stay
   * null. One instance serves all eleven boolean fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMetrixEnable")

  /**
   * Every field is optional. A missing key leaves its local null, so a JSON object of {} yields a
   * Config whose properties are all null.
   */
  override fun fromJson(reader: JsonReader): NetworkConfig.Config {
    var language: String? = null
    var metrixEnable: Boolean? = null
    var branchEnable: Boolean? = null
    var adjustEnable: Boolean? = null
    var loginUrl: String? = null
    var paymentLogMinStatus: String? = null
    var rateEnable: Boolean? = null
    var afcn: String? = null
    var tvEnable: Boolean? = null
    var de: Boolean? = null
    var debugEnabled: Boolean? = null
    var bookmarkEnable: Boolean? = null
    var searchEnable: Boolean? = null
    var castEnable: Boolean? = null
    var exploreEnable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> language = stringAdapter.fromJson(reader)
        1 -> metrixEnable = booleanAdapter.fromJson(reader)
        2 -> branchEnable = booleanAdapter.fromJson(reader)
        3 -> adjustEnable = booleanAdapter.fromJson(reader)
        4 -> loginUrl = stringAdapter.fromJson(reader)
        5 -> paymentLogMinStatus = stringAdapter.fromJson(reader)
        6 -> rateEnable = booleanAdapter.fromJson(reader)
        7 -> afcn = stringAdapter.fromJson(reader)
        8 -> tvEnable = booleanAdapter.fromJson(reader)
        // "de" and "deEnable" are separate keys. "de" fills de, and "deEnable" fills debugEnabled.
        9 -> de = booleanAdapter.fromJson(reader)
        10 -> debugEnabled = booleanAdapter.fromJson(reader)
        11 -> bookmarkEnable = booleanAdapter.fromJson(reader)
        12 -> searchEnable = booleanAdapter.fromJson(reader)
        13 -> castEnable = booleanAdapter.fromJson(reader)
        14 -> exploreEnable = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This discards the whole value of an unrecognised key, including any nested structure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments here make the order of parameters irrelevant, unlike the positional call in
    // the root adapter.
    return NetworkConfig.Config(
        language = language,
        isMetrixEnable = metrixEnable,
        isBranchEnable = branchEnable,
        isAdjustEnable = adjustEnable,
        loginUrl = loginUrl,
        paymentLogMinStatus = paymentLogMinStatus,
        isRateEnabled = rateEnable,
        afcn = afcn,
        tvEnable = tvEnable,
        de = de,
        debugEnabled = debugEnabled,
        isBookmarkEnabled = bookmarkEnable,
        isSearchEnabled = searchEnable,
        isCastEnabled = castEnable,
        isExploreEnabled = exploreEnable
        )
  }

  /**
   * A null Config throws NullPointerException. Null fields inside the Config are handed to the
   * shared adapters unchanged.
   */
  override fun toJson(writer: JsonWriter, value: NetworkConfig.Config?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lang")
    stringAdapter.toJson(writer, value.language)
    writer.name("metrixEnable")
    booleanAdapter.toJson(writer, value.isMetrixEnable)
    writer.name("branchEnable")
    booleanAdapter.toJson(writer, value.isBranchEnable)
    writer.name("adjustEnable")
    booleanAdapter.toJson(writer, value.isAdjustEnable)
    writer.name("loginUrl")
    stringAdapter.toJson(writer, value.loginUrl)
    writer.name("paymentLogMinStatus")
    stringAdapter.toJson(writer, value.paymentLogMinStatus)
    writer.name("rate")
    booleanAdapter.toJson(writer, value.isRateEnabled)
    writer.name("afcn")
    stringAdapter.toJson(writer, value.afcn)
    writer.name("tvEnable")
    booleanAdapter.toJson(writer, value.tvEnable)
    writer.name("de")
    booleanAdapter.toJson(writer, value.de)
    // Writes debugEnabled back under "deEnable", next to the separate "de" key, so both survive a
    // read and write round trip.
    writer.name("deEnable")
    booleanAdapter.toJson(writer, value.debugEnabled)
    writer.name("wish")
    booleanAdapter.toJson(writer, value.isBookmarkEnabled)
    writer.name("searchEnable")
    booleanAdapter.toJson(writer, value.isSearchEnabled)
    writer.name("castEnable")
    booleanAdapter.toJson(writer, value.isCastEnabled)
    writer.name("glanceEnable")
    booleanAdapter.toJson(writer, value.isExploreEnabled)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkConfig.Config"})"
}

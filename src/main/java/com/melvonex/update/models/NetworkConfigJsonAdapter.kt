/*
 * Converts the top-level remote config JSON object to and from NetworkConfig. Six keys are
 * recognised, and each value is handed to a section adapter obtained from Moshi in the
 * constructor. fromJson collects each section into a nullable local, then builds the result once
 * the object is closed, so any key that is absent stays null. toJson writes the same six keys in a
 * fixed order and refuses a null root value.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkConfig>() {
    /**
     * The position of each name here is the index that selectName returns, so the `when` branches
     * in fromJson must follow this order. The JSON names differ from the property names:
     * "appConfig" feeds config, "androidtv" feeds tvConfig, and "icon_list" feeds iconsList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("update", "appConfig", "androidtv",
        "firebase", "trackerabtest", "icon_list")
    private val updateAdapter: JsonAdapter<NetworkConfig.Update> =
        moshi.adapter(NetworkConfig.Update::class.java, emptySet(), "update")
    private val configAdapter: JsonAdapter<NetworkConfig.Config> =
        moshi.adapter(NetworkConfig.Config::class.java, emptySet(), "config")
    private val tvConfigAdapter: JsonAdapter<NetworkConfig.TvConfig> =
        moshi.adapter(NetworkConfig.TvConfig::class.java, emptySet(), "tvConfig")
    private val firebaseAdapter: JsonAdapter<NetworkConfig.Firebase?> =
        moshi.adapter(NetworkConfig.Firebase::class.java, emptySet(), "firebase")
    /**
     * The trackerabtest value is read as a plain string rather than as a nested object.
     */
    private val trackerAbTestAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trackerAbTest")
    private val iconsListAdapter: JsonAdapter<NetworkConfig.IconsList?> =
        moshi.adapter(NetworkConfig.IconsList::class.java, emptySet(), "iconsList")

    /**
     * Reads one JSON object. If a key appears twice, the later value overwrites the earlier one,
     * and keys not listed in options are dropped.
     */
    override fun fromJson(reader: JsonReader): NetworkConfig {
        var update: NetworkConfig.Update? = null
        var config: NetworkConfig.Config? = null
        var tvConfig: NetworkConfig.TvConfig? = null
        var firebase: NetworkConfig.Firebase? = null
        var trackerAbTest: String? = null
        var iconsList: NetworkConfig.IconsList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> update = updateAdapter.fromJson(reader)
                1 -> config = configAdapter.fromJson(reader)
                2 -> tvConfig = tvConfigAdapter.fromJson(reader)
                3 -> firebase = firebaseAdapter.fromJson(reader)
                4 -> trackerAbTest = trackerAbTestAdapter.fromJson(reader)
                5 -> iconsList = iconsListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When selectName returns -1 it leaves the name unread, so skipName must come
                    // first; skipValue then discards the whole value, including any nested object
                    // or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are passed by position, so their order must match the NetworkConfig
        // constructor's parameter order.
        return NetworkConfig(
            update,
            config,
            tvConfig,
            firebase,
            trackerAbTest,
            iconsList
        )
    }

    /**
     * A null root throws NullPointerException. Nested values are passed unchanged to each section
     * adapter, which decides how to handle nulls.
     */
    override fun toJson(writer: JsonWriter, value: NetworkConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update")
        updateAdapter.toJson(writer, value.update)
        writer.name("appConfig")
        configAdapter.toJson(writer, value.config)
        writer.name("androidtv")
        tvConfigAdapter.toJson(writer, value.tvConfig)
        writer.name("firebase")
        firebaseAdapter.toJson(writer, value.firebase)
        writer.name("trackerabtest")
        trackerAbTestAdapter.toJson(writer, value.trackerAbTest)
        writer.name("icon_list")
        iconsListAdapter.toJson(writer, value.iconsList)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapted type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NetworkConfig"})"
    }
}

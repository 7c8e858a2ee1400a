/*
 * Moshi data classes that describe the remote app configuration, with an update notice, app
 * feature settings and Firebase topics under one root object. Every property is nullable, so a key
 * that is absent or null in the JSON gives null instead of failing. The JSON keys mix snake_case,
 * camelCase and short forms, so each property fixes its key with @Json rather than relying on the
 * Kotlin name.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi look up a matching NetworkRemoteAppConfigJsonAdapter class
 * for this type. The root key "appConfig" is read into the property named config.
 */
@JsonClass(generateAdapter = true)
data class NetworkRemoteAppConfig(
    @Json(name = "update") val update: Update?,
    @Json(name = "appConfig") val config: Config?,
    @Json(name = "firebase") val firebase: Firebase?,
) {

    /**
     * Describes an offered app update: the version, where to get the file or store page, a file
     * hash, changelog text and how to present it. auto_install, install_notify and force_update
     * are plain nullable flags.
     */
    @JsonClass(generateAdapter = true)
    data class Update(
        @Json(name = "auto_install") val isAutoInstall: Boolean?,
        @Json(name = "install_notify") val shouldNotifyInstall: Boolean?,
        @Json(name = "version") val version: String?,
        @Json(name = "file_url") val fileUrl: String?,
        @Json(name = "store_url") val storeUrl: String?,
        @Json(name = "file_hash") val fileHash: String?,
        @Json(name = "change_log") val changelog: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_type") val showType: ShowType?,
        @Json(name = "force_update") val isForcedUpdate: Boolean?,
    ) {
        enum class ShowType {
            @Json(name = "header")
            HEADER,

            @Json(name = "alert")
            ALERT,

            UNKNOWN,
        }
    }

    /**
     * App feature settings. The key bottomNavItem is read into networkAdvertiseItem, and live, hot
     * and upload each carry a ServiceAvailability.
     */
    @JsonClass(generateAdapter = true)
    data class Config(
        @Json(name = "lang") val language: String?,
        @Json(name = "metrixEnable") val isMetrixEnable: Boolean?,
        @Json(name = "branchEnable") val isBranchEnable: Boolean?,
        @Json(name = "loginUrl") val loginUrl: String?,
        @Json(name = "live_list_address") val liveListUrl: String?,
        @Json(name = "liveaddress") val liveUrl: String?,
        @Json(name = "bottomNavItem") val networkAdvertiseItem: NetworkAdvertise?,
        @Json(name = "afcn") val afcn: String?,
        @Json(name = "tvEnable") val tvEnable: Boolean?,
        @Json(name = "de") val de: Boolean?,
        @Json(name = "liveEnable") val liveEnable: ServiceAvailability?,
        @Json(name = "hotEnable") val hotEnable: ServiceAvailability?,
        @Json(name = "uploadEnable") val uploadEnable: ServiceAvailability?,
    ) {
        /**
         * Pairs an enabled flag with a title for one service. Both can be null.
         */
        @JsonClass(generateAdapter = true)
        data class ServiceAvailability(
            @Json(name = "enable") val isEnabled: Boolean?,
            @Json(name = "title") val title: String?,
        )
    }

    /**
     * The JSON key is the singular "topic", but it holds a list of topic strings.
     */
    @JsonClass(generateAdapter = true)
    data class Firebase(
        @Json(name = "topic") val topics: List<String>?,
    )
}

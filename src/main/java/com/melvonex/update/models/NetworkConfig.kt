/*
 * Describes the remote configuration payload as Moshi data classes, whose adapters are generated
 * at compile time from the @JsonClass annotations. Each JSON key is bound to its Kotlin property
 * through @Json, so the property names can differ from the keys. Every top-level section is
 * nullable, so a missing section parses as null rather than failing. The only logic is in Update,
 * whose helpers read the show type and the URL fields.
 */
package com.melvonex.update.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkConfig(
    @param:Json(name = "update") val update: Update?,
    @param:Json(name = "appConfig") val config: Config?,
    @param:Json(name = "androidtv") val tvConfig: TvConfig?,
    @param:Json(name = "firebase") val firebase: Firebase?,
    @param:Json(name = "trackerabtest") val trackerAbTest: String?,
    @param:Json(name = "icon_list") val iconsList: IconsList?,
) {
    @JsonClass(generateAdapter = true)
    data class TvConfig(
        @param:Json(name = "v2_movieone") val newOneUiEnabled: Boolean?
    )

    @JsonClass(generateAdapter = true)
    data class IconsList(
        @param:Json(name = "splash") val splashIcon: String?,
        @param:Json(name = "icon_bar") val iconBar: IconBar?
    ) {
        /**
         * The three *_light properties are non-nullable without defaults, so the generated adapter
         * throws if any of them is absent or null, which fails the whole parse; the other icons
         * may be missing.
         */
        @JsonClass(generateAdapter = true)
        data class IconBar(
            @param:Json(name = "vitrin") val vitrineIcon: String?,
            @param:Json(name = "vitrin_colored") val vitrineColoredIcon: String?,
            @param:Json(name = "vitrin_light") val vitrineLightIcon: String,
            @param:Json(name = "category") val categoryIcon: String?,
            @param:Json(name = "category_colored") val categoryColoredIcon: String?,
            @param:Json(name = "category_light") val categoryLightIcon: String,
            @param:Json(name = "mine") val mineIcon: String?,
            @param:Json(name = "mine_colored") val mineColoredIcon: String?,
            @param:Json(name = "mine_light") val mineLightIcon: String,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Update(
        @param:Json(name = "auto_install") val isAutoInstall: Boolean?,
        @param:Json(name = "install_notify") val shouldNotifyInstall: Boolean?,
        @param:Json(name = "version") val version: String?,
        @param:Json(name = "file_url") val fileUrl: String?,
        @param:Json(name = "store_url") val storeUrl: String?,
        @param:Json(name = "file_hash") val fileHash: String?,
        @param:Json(name = "changelog") val changelog: String?,
        @param:Json(name = "change_log") val changeLog: String?,
        @param:Json(name = "title") val title: String?,
        @param:Json(name = "show_type") val showType: ShowType?,
        @param:Json(name = "force_update") val isForcedUpdate: Boolean?,
    ) {
        enum class ShowType {
            @Json(name = "header")
            HEADER,

            @Json(name = "alert")
            ALERT,
            UNKNOWN,
        }

        /**
         * False when showType is null, ALERT or UNKNOWN.
         */
        val isHeader: Boolean
            get() = showType == ShowType.HEADER

        /**
         * A fileUrl of "" counts as absent, just like null.
         */
        fun hasFileUrl(): Boolean {
            return !fileUrl.isNullOrEmpty()
        }

        fun hasStoreUrl(): Boolean {
            return !storeUrl.isNullOrEmpty()
        }
    }

    @JsonClass(generateAdapter = true)
    data class Config(
        @param:Json(name = "lang") val language: String?,
        @param:Json(name = "metrixEnable") val isMetrixEnable: Boolean?,
        @param:Json(name = "branchEnable") val isBranchEnable: Boolean?,
        @param:Json(name = "adjustEnable") val isAdjustEnable: Boolean?,
        @param:Json(name = "loginUrl") val loginUrl: String?,
        @param:Json(name = "paymentLogMinStatus") val paymentLogMinStatus: String?,
        @param:Json(name = "rate") val isRateEnabled: Boolean?,
        @param:Json(name = "afcn") val afcn: String?,
        @param:Json(name = "tvEnable") val tvEnable: Boolean?,
        @param:Json(name = "de") val de: Boolean?,
        @param:Json(name = "deEnable") val debugEnabled: Boolean?,
        @param:Json(name = "wish") val isBookmarkEnabled: Boolean?,
        @param:Json(name = "searchEnable") val isSearchEnabled: Boolean?,
        @param:Json(name = "castEnable") val isCastEnabled: Boolean?,
        @param:Json(name = "glanceEnable") val isExploreEnabled: Boolean?
    )

    @JsonClass(generateAdapter = true)
    data class Firebase(@param:Json(name = "topic") val topics: List<String>?)
}

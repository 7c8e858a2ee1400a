/*
 * Describes the result of an update check as one of three cases: a File variant, a Store variant,
 * or the Unavailable singleton. Both data-class variants have mutable fields and protected
 * constructors, including a no-argument one that leaves every string blank and every flag false.
 */
package com.talbevio.android.aparat.domain.models

sealed class Update {
    /**
     * Update reached through a file URL and hash, with forced, header, auto-install and notify
     * flags plus a result file path.
     */
    data class File protected constructor(
        var fileHash: String,
        var fileUrl: String,
        var version: String,
        var changelog: String,
        var title: String,
        var isForced: Boolean,
        var isHeader: Boolean,
        var isAutoInstall: Boolean,
        var shouldNotify: Boolean,
        var resultFilePath: String
    ) : Update() {
        protected constructor() : this(
            fileHash = "",
            fileUrl = "",
            version = "",
            changelog = "",
            title = "",
            isForced = false,
            isHeader = false,
            isAutoInstall = false,
            shouldNotify = false,
            resultFilePath = ""
        )
    }

    /**
     * Carries the same version, text and flags as File, but points at a store URL and has no hash
     * or result path.
     */
    data class Store protected constructor(
        var storeUrl: String,
        var version: String,
        var changelog: String,
        var title: String,
        var isForced: Boolean,
        var isHeader: Boolean,
        var isAutoInstall: Boolean,
        var shouldNotify: Boolean,
    ) : Update() {
        protected constructor() : this(
            storeUrl = "",
            version = "",
            changelog = "",
            title = "",
            isForced = false,
            isHeader = false,
            isAutoInstall = false,
            shouldNotify = false,
        )
    }

    /**
     * Singleton for the no-update case; its blank fields are private, so it exposes no properties.
     */
    data object Unavailable : Update() {
        private val version = ""
        private val changelog = ""
        private val title = ""
    }
}

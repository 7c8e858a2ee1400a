/*
 * Models a remote app configuration as a tree: an update value, a Config with nested tracking
 * flags, feature switches and URLs, and a Firebase list of topics. Every class in the tree
 * overrides equals and hashCode by comparing or folding its fields in declared order, delegating
 * to the nested classes' own equality. Two configs are therefore equal only when the whole tree
 * matches. Each nested class builds a private EMPTY once and exposes it through an empty getter,
 * and Config.empty composes those nested defaults.
 */
package com.talbevio.android.aparat.domain.models

class RemoteAppConfig(
    val update: Update,
    val config: Config,
    val firebase: Firebase,
) {

    /**
     * Topic names kept as a list; equality is list equality, so order and duplicates both matter.
     */
    class Firebase(
        val topics: List<String>,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Firebase) return false

            if (topics != other.topics) return false

            return true
        }

        override fun hashCode(): Int {
            return topics.hashCode()
        }

        override fun toString(): String {
            return "Firebase(topics=$topics)"
        }

        companion object {
            /**
             * Unlike the profile models' defaults, this one holds zero entries, so
             * topics.isEmpty() is true on the empty instance.
             */
            private val EMPTY = Firebase(topics = ArrayList())
            val empty: Firebase
                get() = EMPTY
        }
    }

    /**
     * Equality covers all seven fields, including the plain strings deviceIdentity and afcn.
     */
    class Config(
        val language: String,
        val deviceIdentity: String,
        val debugEnabled: Boolean,
        val tracking: Tracking,
        val remoteFeaturesConfig: RemoteFeaturesConfig,
        val urls: Urls,
        val afcn: String
    ) {

        /**
         * Four switches are ServiceAvailability values, while advertiseTab is an Advertise whose
         * equality and hash come from Advertise itself.
         */
        class RemoteFeaturesConfig(
            val advertiseTab: Advertise,
            val liveEnable: ServiceAvailability,
            val hotEnable: ServiceAvailability,
            val uploadEnable: ServiceAvailability,
            val tvEnable: ServiceAvailability
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RemoteFeaturesConfig) return false

                if (advertiseTab != other.advertiseTab) return false
                if (liveEnable != other.liveEnable) return false
                if (hotEnable != other.hotEnable) return false
                if (uploadEnable != other.uploadEnable) return false
                if (tvEnable != other.tvEnable) return false

                return true
            }

            override fun hashCode(): Int {
                var result = advertiseTab.hashCode()
                result = 31 * result + liveEnable.hashCode()
                result = 31 * result + hotEnable.hashCode()
                result = 31 * result + uploadEnable.hashCode()
                result = 31 * result + tvEnable.hashCode()
                return result
            }

            override fun toString(): String {
                return "RemoteFeaturesConfig(advertiseTab=$advertiseTab, liveEnable=$liveEnable, hotEnable=$hotEnable, uploadEnable=$uploadEnable, tvEnable=$tvEnable)"
            }

            companion object {
                /**
                 * Advertise supplies its default through getEmpty(), a function call, while the
                 * four availability fields all share the single ServiceAvailability.empty object.
                 */
                private val EMPTY =
                    RemoteFeaturesConfig(
                        advertiseTab = Advertise.getEmpty(),
                        liveEnable = ServiceAvailability.empty,
                        hotEnable = ServiceAvailability.empty,
                        uploadEnable = ServiceAvailability.empty,
                        tvEnable = ServiceAvailability.empty,
                    )
                val empty: RemoteFeaturesConfig
                    get() = EMPTY
            }
        }

        /**
         * A feature switch with an optional label; isEnabled and title must both match for two
         * switches to be equal.
         */
        class ServiceAvailability(
            val isEnabled: Boolean,
            val title: String?,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ServiceAvailability) return false

                if (isEnabled != other.isEnabled) return false
                if (title != other.title) return false

                return true
            }

            override fun hashCode(): Int {
                var result = isEnabled.hashCode()
                // A null title adds 0 to the hash. The empty instance uses a blank title instead,
                // and under equals a blank string is not null, so it is not equal to a disabled
                // switch whose title is null.
                result = 31 * result + (title?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "ServiceAvailability(isEnabled=$isEnabled, title=$title)"
            }

            companion object {
                private val EMPTY = ServiceAvailability(
                    isEnabled = false,
                    title = ""
                )
                val empty: ServiceAvailability
                    get() = EMPTY
            }
        }

        class Tracking(
            val isMetrixEnable: Boolean,
            val isBranchEnable: Boolean,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Tracking) return false

                if (isMetrixEnable != other.isMetrixEnable) return false
                if (isBranchEnable != other.isBranchEnable) return false

                return true
            }

            override fun hashCode(): Int {
                // Worked value: Kotlin Boolean hashes follow Java's, 1231 for true and 1237 for
                // false. So (true, false) gives 31 * 1231 + 1237 = 39398, and swapping the flags
                // gives 31 * 1237 + 1231 = 39578.
                var result = isMetrixEnable.hashCode()
                result = 31 * result + isBranchEnable.hashCode()
                return result
            }

            override fun toString(): String {
                return "Tracking(isMetrixEnable=$isMetrixEnable, isBranchEnable=$isBranchEnable)"
            }

            companion object {
                private val EMPTY = Tracking(
                    isMetrixEnable = false,
                    isBranchEnable = false,
                )
                val empty: Tracking
                    get() = EMPTY
            }
        }

        /**
         * loginUrl and liveListUrl are required strings while liveUrl may be null; all three count
         * for equality.
         */
        class Urls(
            val loginUrl: String,
            val liveListUrl: String,
            val liveUrl: String?,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Urls) return false

                if (loginUrl != other.loginUrl) return false
                if (liveListUrl != other.liveListUrl) return false
                if (liveUrl != other.liveUrl) return false

                return true
            }

            override fun hashCode(): Int {
                var result = loginUrl.hashCode()
                result = 31 * result + liveListUrl.hashCode()
                // A null liveUrl adds 0 to the hash. The empty instance uses a blank string, which
                // differs from null under equals.
                result = 31 * result + (liveUrl?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Urls(loginUrl=$loginUrl, liveListUrl=$liveListUrl, liveUrl=$liveUrl)"
            }

            companion object {
                /**
                 * This default is not all blank: loginUrl carries a fixed non-blank address, while
                 * both live URLs are empty strings.
                 */
                private val EMPTY = Urls(
                    loginUrl = "https://www.videoportal.example/authentication?devicetype=android",
                    liveListUrl = "",
                    liveUrl = "",
                )
                val empty: Urls
                    get() = EMPTY
            }
        }

        /**
         * The scalar fields are checked before the nested tracking, feature and URL objects, and
         * the check stops at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Config) return false

            if (language != other.language) return false
            if (deviceIdentity != other.deviceIdentity) return false
            if (debugEnabled != other.debugEnabled) return false
            if (tracking != other.tracking) return false
            if (remoteFeaturesConfig != other.remoteFeaturesConfig) return false
            if (urls != other.urls) return false
            if (afcn != other.afcn) return false

            return true
        }

        override fun hashCode(): Int {
            var result = language.hashCode()
            result = 31 * result + deviceIdentity.hashCode()
            result = 31 * result + debugEnabled.hashCode()
            result = 31 * result + tracking.hashCode()
            result = 31 * result + remoteFeaturesConfig.hashCode()
            result = 31 * result + urls.hashCode()
            result = 31 * result + afcn.hashCode()
            return result
        }

        override fun toString(): String {
            return "Config(language=$language, deviceIdentity=$deviceIdentity, debugEnabled=$debugEnabled, tracking=$tracking, remoteFeaturesConfig=$remoteFeaturesConfig, urls=$urls, afcn=$afcn)"
        }

        companion object {
            /**
             * The default Config is not fully blank: language holds a fixed code and debugging is
             * off. Tracking, features and URLs come from the nested empty instances, so this
             * object shares them rather than holding copies.
             */
            private val EMPTY = Config(
                language = "fa",
                deviceIdentity = "",
                debugEnabled = false,
                tracking = Tracking.empty,
                remoteFeaturesConfig = RemoteFeaturesConfig.empty,
                urls = Urls.empty,
                afcn = "",
            )
            val empty: Config
                get() = EMPTY
        }
    }

    /**
     * Compares update, config and firebase in that order; update's equality comes from its own
     * type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteAppConfig) return false

        if (update != other.update) return false
        if (config != other.config) return false
        if (firebase != other.firebase) return false

        return true
    }

    override fun hashCode(): Int {
        var result = update.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + firebase.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteAppConfig(update=$update, config=$config, firebase=$firebase)"
    }

    companion object {
        private val EMPTY = RemoteAppConfig(
            update = Update.Unavailable,
            config = Config.empty,
            firebase = Firebase.empty,
        )
    }
}

package app.domain.model

/**
 * The app's remote configuration: the offered update and the settings that are stored from it.
 */
data class AppConfig(
    val updateInfo: UpdateInfo,
    val config: ConfigSection,
    val tvSupport: TvSupport,
    val firebaseTopics: FirebaseTopics,
    val startUrl: StartUrl,
    val iconsConfig: IconsConfig,
) {
    data class ConfigSection(
        val language: String,
        val afcn: String,
        val debugEnabled: Boolean,
        val adTrackers: ToggleFlags,
        val features: FeatureFlags,
        val loginLink: LoginLink,
    ) {
        data class ToggleFlags(val metrix: Boolean, val branch: Boolean, val adjust: Boolean)

        data class FeatureFlags(
            val searchEnable: OptionalFlag,
            val bookmarkEnable: OptionalFlag,
            val castEnable: OptionalFlag,
            val exploreEnable: OptionalFlag,
        )

        /** A flag the server sent; [Default] stands for one it left out. */
        open class OptionalFlag(val value: Boolean) {
            object Default : OptionalFlag(false)
        }

        data class LoginLink(val url: String)

        companion object {
            val EmptyConfigSection = ConfigSection(
                language = "",
                afcn = "",
                debugEnabled = false,
                adTrackers = ToggleFlags(metrix = false, branch = false, adjust = false),
                features = FeatureFlags(OptionalFlag.Default, OptionalFlag.Default, OptionalFlag.Default, OptionalFlag.Default),
                loginLink = LoginLink(""),
            )
        }
    }

    data class TvSupport(val newOneUiEnabled: Boolean)

    data class FirebaseTopics(val topics: List<String>)

    data class StartUrl(val url: String) {
        companion object {
            val DefaultStartUrl = StartUrl("")
        }
    }

    data class IconsConfig(val icons: IconBar) {
        data class IconBar(val vitrine: IconItem, val mine: IconItem, val category: IconItem) {
            data class IconItem(val icon: String, val iconDark: String, val iconLight: String)
        }

        companion object {
            val EmptyIconsConfig = IconBar.IconItem("", "", "").let { IconsConfig(IconBar(it, it, it)) }
        }
    }
}

package logging

/**
 * The settings that guard tagged log calls: the tag they log under and whether they log at all.
 */
object AppLogging {
    private val settings = Settings(tag = "App", isEnabled = true)

    fun settings(): Settings = settings

    data class Settings(val tag: String, val isEnabled: Boolean)
}

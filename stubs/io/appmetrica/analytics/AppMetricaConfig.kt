// STAND-IN for io.appmetrica.analytics:analytics (AppMetrica), whose real SDK refuses the app's
// placeholder API key at activation: the config the app builds, with the members it calls.
package io.appmetrica.analytics

class AppMetricaConfig private constructor(
    val apiKey: String,
    val crashReporting: Boolean,
    val errorEnvironment: Map<String, String>,
) {
    class Builder internal constructor(private val apiKey: String) {
        private var crashReporting = true
        private val errorEnvironment = mutableMapOf<String, String>()

        fun withCrashReporting(enabled: Boolean) = apply { crashReporting = enabled }

        fun withErrorEnvironmentValue(key: String, value: String) = apply { errorEnvironment[key] = value }

        fun build() = AppMetricaConfig(apiKey, crashReporting, errorEnvironment.toMap())
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

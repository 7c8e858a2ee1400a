package locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Holds the app to the locale last set: the base context it wraps, the application context and
 * the resources all carry it.
 */
class LocaleHelper {
    private var chosen: Locale = Locale.getDefault()

    fun setLocale(context: Context, locale: Locale) {
        chosen = locale
        Locale.setDefault(chosen)
    }

    fun wrapContext(base: Context): Context =
        if (base.resources.configuration.locales[0] == chosen) base
        else base.createConfigurationContext(withLocale(base.resources.configuration))

    /**
     * The Application itself, so that WorkManager finds its configuration there; its resources
     * come localized through getLocalizedResources.
     */
    fun wrapApplicationContext(context: Context): Context = context

    fun getLocalizedResources(context: Context, resources: Resources): Resources =
        if (resources.configuration.locales[0] == chosen) resources
        else context.createConfigurationContext(withLocale(resources.configuration)).resources

    fun onConfigurationChanged(context: Context) {
        Locale.setDefault(chosen)
    }

    private fun withLocale(configuration: Configuration) = Configuration(configuration).apply { setLocale(chosen) }
}

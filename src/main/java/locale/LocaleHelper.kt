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
    private var locale: Locale = Locale.getDefault()

    fun setLocale(context: Context, locale: Locale) {
        this.locale = locale
        Locale.setDefault(locale)
    }

    fun wrapContext(base: Context): Context = localized(base)

    /** The context itself once its resources carry the locale, so it stays the Application. */
    fun wrapApplicationContext(context: Context): Context = localized(context)

    fun getLocalizedResources(context: Context, resources: Resources): Resources =
        if (resources.configuration.locales[0] == locale) resources
        else context.createConfigurationContext(withLocale(resources.configuration)).resources

    fun onConfigurationChanged(context: Context) {
        Locale.setDefault(locale)
    }

    private fun localized(context: Context): Context =
        if (context.resources.configuration.locales[0] == locale) context
        else context.createConfigurationContext(withLocale(context.resources.configuration))

    private fun withLocale(configuration: Configuration) = Configuration(configuration).apply { setLocale(locale) }
}

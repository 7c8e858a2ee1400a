package localization

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Keeps an activity in the app's locale (the default locale that App sets): its configuration
 * carries it, and a later change of the default locale recreates the activity on resume.
 */
class LocaleDelegate(private val activity: Activity) {
    private var locale: Locale = Locale.getDefault()

    fun createOverrideConfiguration(base: Context): Configuration =
        Configuration().apply { setLocale(Locale.getDefault()) }

    fun wrapApplicationContext(context: Context): Context = context

    fun wrapResources(resources: Resources): Resources = resources

    fun onCreate() {
        locale = Locale.getDefault()
    }

    fun onResume(activity: Activity) {
        if (locale != Locale.getDefault()) {
            activity.recreate()
        }
    }
}

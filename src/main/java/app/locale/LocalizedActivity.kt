/*
 * Base activity that routes its configuration, application context, resources and lifecycle
 * callbacks through a LocaleDelegate, so every activity extending it shares that locale handling.
 */
package app.locale

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import localization.LocaleDelegate

abstract class LocalizedActivity : FragmentActivity() {
    private val localeDelegate = LocaleDelegate(this)

    /**
     * The override configuration is built from the incoming context and must be applied before
     * super.attachBaseContext, before any resources are created.
     */
    override fun attachBaseContext(newBase: Context) {
        applyOverrideConfiguration(localeDelegate.createOverrideConfiguration(newBase))
        super.attachBaseContext(newBase)
    }

    override fun getApplicationContext(): Context {
        return localeDelegate.wrapApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localeDelegate.wrapResources(super.getResources())
    }

    /**
     * The delegate runs before super.onCreate here, but after super.onResume, where it is handed
     * the activity itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        localeDelegate.onCreate()
        super.onCreate(savedInstanceState)
    }

    public override fun onResume() {
        super.onResume()
        localeDelegate.onResume(this)
    }
}

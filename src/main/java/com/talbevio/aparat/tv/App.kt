/*
 * Sets up the application process: it pins the locale to "fa" for the base context, the
 * application context and the resources through one LocaleHelper, and runs the injected
 * initializer sets. Synchronous initializers run on the injecting thread, and async ones run on a
 * background coroutine. It also gives WorkManager a configuration built on the Hilt worker
 * factory. Once base creation finishes, it schedules the periodic recommendation update. Hilt
 * calls both @Inject methods while it injects this instance.
 */
package com.talbevio.aparat.tv

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import app.core.AsyncInitializers
import app.core.Initializers
import app.injection.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import locale.LocaleHelper
import recommendation.RecommendationScheduler
import java.util.Locale
import javax.inject.Inject

class App : BaseApplication(), androidx.work.Configuration.Provider {
    private val localeHelper = LocaleHelper()
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun attachBaseContext(base: Context) {
        // The locale is set on the raw base first, and then the wrapped context is passed to
        // super, so the application's base context is the wrapped one.
        localeHelper.setLocale(base, Locale("fa"))
        super.attachBaseContext(localeHelper.wrapContext(base))
    }

    @Inject
    fun initializeAsync(@AsyncInitializers asyncInitializers: Set<@JvmSuppressWildcards () -> Unit>) {
        // All async initializers run in turn in one GlobalScope coroutine on Dispatchers.Default;
        // nothing awaits or cancels it, so startup does not wait for them.
        GlobalScope.launch(Dispatchers.Default) {
            asyncInitializers.forEach { initializer ->
                initializer()
            }
        }
    }

    @Inject
    fun runInitializers(@Initializers initializers: Set<@JvmSuppressWildcards () -> Unit>) {
        // Each initializer runs on the injecting thread, in the set's iteration order, and any
        // exception it throws propagates out of injection.
        initializers.forEach { initializer ->
            initializer()
        }
    }

    override fun getApplicationContext(): Context {
        return localeHelper.wrapApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localeHelper.getLocalizedResources(baseContext, super.getResources())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeHelper.onConfigurationChanged(this)
    }

    /**
     * A new Configuration is built on every access, so workerFactory must already be injected, or
     * the lateinit read throws.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).setMinimumLoggingLevel(Log.INFO).build()

    override fun onCreate() {
        super.onCreate()
        RecommendationScheduler.schedulePeriodicUpdate(this)
    }
}

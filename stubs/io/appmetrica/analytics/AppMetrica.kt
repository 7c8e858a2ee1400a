// STAND-IN for io.appmetrica.analytics:analytics (AppMetrica), whose real SDK refuses the app's
// placeholder API key at activation: activation keeps the config, and auto-tracking logs each
// activity the app resumes and pauses under the tag AppMetrica; nothing leaves the device.
package io.appmetrica.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

object AppMetrica {
    @Volatile
    var config: AppMetricaConfig? = null
        private set

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
        Log.i("AppMetrica", "activated, crash reporting ${config.crashReporting}, ${config.errorEnvironment}")
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                Log.i("AppMetrica", "resumed ${activity.javaClass.simpleName}")
            }

            override fun onActivityPaused(activity: Activity) {
                Log.i("AppMetrica", "paused ${activity.javaClass.simpleName}")
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}

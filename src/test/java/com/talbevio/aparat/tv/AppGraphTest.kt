package com.talbevio.aparat.tv

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.hilt.work.HiltWorkerFactory
import com.talbevio.aparat.tv.start.Screen
import app.injection.ScreenComponent
import com.talbevio.aparat.tv.features.home.TvHomeActivity
import com.talbevio.aparat.tv.features.main.MainViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dependency graph as the manifest's App builds it. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun appAndLauncherActivityAreInjected() {
        Screen.installProviders()
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue(app.workerFactory is HiltWorkerFactory)
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(TvHomeActivity::class.java, launcher).create().get()
        val component = activity.generatedComponent() as ScreenComponent
        assertTrue(MainViewModel::class.java in component.viewModelKeys)
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        assertSame(ViewModelProvider(activity)[MainViewModel::class.java], ViewModelProvider(activity)[MainViewModel::class.java])
    }
}

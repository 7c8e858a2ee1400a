package com.talbevio.aparat.tv

import androidx.hilt.work.HiltWorkerFactory
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dependency graph as the manifest's App builds it. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun appIsInjectedBeforeItStarts() {
        val app = RuntimeEnvironment.getApplication() as App

        assertTrue(app.workerFactory is HiltWorkerFactory)
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
    }
}

package recommendation

import android.content.Intent
import android.media.tv.TvContract
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.android.providers.tv.TvProvider
import com.garrinix.recom.tv.RecommendationWorkerManager
import com.talbevio.aparat.tv.App
import com.talbevio.aparat.tv.start.Screen
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** The recommendations the app puts on the TV's home screen, read back from the launcher's provider. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenRecommendationsTest {
    private val server = StubServer.start(0, Path.of("stubs/server/data"), null)
    private lateinit var app: App

    @Before
    fun setUp() {
        System.setProperty("app.server", server.url())
        app = RuntimeEnvironment.getApplication() as App
        Screen.installProviders()
        Robolectric.setupContentProvider(TvProvider::class.java, TvContract.AUTHORITY)
    }

    @After
    fun tearDown() {
        System.clearProperty("app.server")
        server.stop()
    }

    private fun scheduled() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Recommendation").get()
        .filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun startingTheAppPublishesTheNewestVideosAsAPreviewChannel() {
        assertEquals(1, scheduled().size)

        val worker = TestListenableWorkerBuilder.from(app, RecommendationWorkerManager::class.java)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())

        val resolver = app.contentResolver
        val channel = resolver.query(TvContract.Channels.CONTENT_URI, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("Recommended videos", it.getString(it.getColumnIndexOrThrow(TvContract.Channels.COLUMN_DISPLAY_NAME)))
            it.getLong(it.getColumnIndexOrThrow(TvContract.Channels._ID))
        }
        val titles = resolver.query(TvContract.buildPreviewProgramsUriForChannel(channel), null, null, null, null)!!.use {
            generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow(TvContract.PreviewPrograms.COLUMN_TITLE)) else null }.toList()
        }
        assertEquals(6, titles.size)
        assertEquals("Morning weather outlook", titles.first())
    }

    @Test
    fun theLauncherAskingForProgramsSchedulesTheWork() {
        WorkManager.getInstance(app).cancelUniqueWork("Recommendation").result.get()
        assertEquals(0, scheduled().size)

        app.sendBroadcast(Intent(TvContract.ACTION_INITIALIZE_PROGRAMS).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, scheduled().size)
    }
}

package detail.tv

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.media3.common.PlaybackException
import app.player.detail.LoadState
import app.player.detail.PlayerEvent
import app.video.Resource
import com.talbevio.aparat.tv.features.home.TvHomeActivity
import com.talbevio.aparat.tv.start.Screen
import com.talbevio.aparat.tv.start.StandIn
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A live video's retries after playback errors: 5, 10, 30 and 60 s, then the error on the whole screen. */
@RunWith(RobolectricTestRunner::class)
class LiveRetryTest {
    @get:Rule
    val standIn = StandIn()

    private val main = shadowOf(Looper.getMainLooper())

    /** The page's view model for citynews' live video, made by the graph as the detail route makes it. */
    private fun liveViewModel(): VideoViewModel {
        Screen.installProviders()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(TvHomeActivity::class.java, launcher).create().get()
        val route = bundleOf("id" to "7001", "title" to "City News live", "hls" to "", "cover" to "", "description" to "",
            "url" to "", "channelId" to "", "isLive" to true, "uploadDate" to "", "channelName" to "City News",
            "playerPosition" to 0L, "channelPhoto" to "", "channelUsername" to "citynews", "channelIsVerified" to false)
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, route) }
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[VideoViewModel::class.java]
    }

    private fun liveRequests() = standIn.requests().count { "Live/LiveStream/show/username/citynews" in it }

    private fun passUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { main.idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    private fun loadState(viewModel: VideoViewModel) = viewModel.state.value.data?.loadingState

    @Test
    fun aLiveErrorReloadsTheStreamAfterEachDelayThenShowsTheError() {
        val viewModel = liveViewModel()
        passUntil { loadState(viewModel) == LoadState.Ready() && viewModel.state.value is Resource.Success }
        val error = PlaybackException("", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
        listOf(5L, 10L, 30L, 60L).forEachIndexed { attempt, seconds ->
            viewModel.onPlayerError(error, 0)
            // The content stays while the first three waits run; the last shows the error in it.
            assertEquals(attempt == 3, loadState(viewModel) is LoadState.Error)
            main.idleFor(Duration.ofMillis(seconds * 1000 - 100))
            Thread.sleep(300)
            assertEquals(attempt + 1, liveRequests())
            main.idleFor(Duration.ofMillis(100))
            passUntil { liveRequests() == attempt + 2 && loadState(viewModel) == LoadState.Ready() }
        }
        viewModel.onPlayerError(error, 0)
        assertTrue(viewModel.state.value is Resource.Error)
    }

    @Test
    fun aNetworkErrorPreparesThePlayerAgainAfterFiveSeconds() {
        val viewModel = liveViewModel()
        passUntil { viewModel.state.value is Resource.Success }
        val events = mutableListOf<PlayerEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.eventFlow.collect { events += it } }
        viewModel.onPlayerError(PlaybackException("", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED), 0)
        main.idleFor(Duration.ofMillis(4900))
        assertEquals(emptyList<PlayerEvent>(), events)
        main.idleFor(Duration.ofMillis(100))
        assertEquals(listOf(PlayerEvent.Prepare), events)
        assertEquals(1, liveRequests())
        scope.cancel()
    }
}

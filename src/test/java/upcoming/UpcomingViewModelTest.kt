package upcoming

import android.os.Looper
import app.video.Video
import app.video.VideoChannel
import com.talbevio.android.aparat.domain.models.ListVideo
import java.time.Duration
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ten-second countdown of the upcoming screen after a video ends. */
@RunWith(RobolectricTestRunner::class)
class UpcomingViewModelTest {
    private val viewModel = UpcomingViewModel()
    private val opened = mutableListOf<String>()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    private fun video(id: String) = Video(id, "", id, "", false, "", "", "", "", "", "", VideoChannel("", "", "", "", false), ListVideo.OutputType.VIDEO)

    private fun start() {
        viewModel.updateVideo(video("ended"), persistentListOf(video("next"), video("later")))
        scope.launch { viewModel.events.collect { opened += (it as UpcomingEvent.VideoClicked).video.id } }
        viewModel.startCountdown()
    }

    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun countsDownFromTenThenOpensTheFirstNextVideo() {
        start()
        assertEquals(10, viewModel.state.value.remainingSeconds)
        pass(9)
        assertEquals(1, viewModel.state.value.remainingSeconds)
        assertEquals(emptyList<String>(), opened)
        pass(1)
        assertEquals(listOf("next"), opened)
        assertEquals(false, viewModel.state.value.showCountDown)
        scope.cancel()
    }

    @Test
    fun stoppedCountdownOpensNothing() {
        start()
        pass(4)
        viewModel.stopCountdown()
        pass(10)
        assertEquals(emptyList<String>(), opened)
        assertEquals(0, viewModel.state.value.remainingSeconds)
        scope.cancel()
    }
}

package detail.tv

import android.app.Activity
import app.injection.FragmentDirections
import com.talbevio.aparat.tv.start.Screen
import com.talbevio.aparat.tv.start.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A video opened by the main screen's playback action: its details, rows and stream from the stand-in, then what follows its end. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class VideoPageTest {
    @get:Rule
    val standIn = StandIn()

    private fun open(videoId: String, isLive: Boolean, channel: String, settle: Long = 3000, block: (Activity) -> Unit) = Screen.launch { activity ->
        Screen.pass(1000)
        Screen.navigate(activity, FragmentDirections.toPlayback(videoId, isLive, channel, null))
        Screen.pass(settle)
        block(activity)
    }

    private fun assertShown(activity: Activity, vararg texts: String) {
        val shown = Screen.texts(activity).joinToString("\n")
        texts.forEach { assertTrue(shown, it in shown) }
    }

    private fun assertRequested(vararg paths: String) {
        val requests = standIn.requests().joinToString("\n")
        paths.forEach { assertTrue(requests, it in requests) }
    }

    @Test
    fun aVideoPlaysAndAKeyShowsItsDetailsAndRows() = open("k1pas", false, "kitchenstories", settle = 0) { activity ->
        // The key is for the playing page: it waits for the stream's first segments.
        Screen.passUntil { standIn.requests().any { "/static/hls/seg1.ts" in it } }
        Screen.press(activity, "enter")
        Screen.passUntil(activity, "Three weeknight soups")
        assertShown(activity, "Fresh pasta in ten minutes", "12840 views", "Weeknight dinners", "Three weeknight soups")
        assertRequested("video/video/show/videohash/k1pas", "video/recom/list/videohash/k1pas", "user/video/list/username/kitchenstories",
            "/hls/k1pas/index.m3u8", "/static/hls/seg3.ts")
    }

    @Test
    fun theUpcomingScreenCountsDownAndOpensTheNextVideo() = open("k3sfr", false, "kitchenstories") { activity ->
        // The catalog's video of four seconds; a busy machine may take longer to play it.
        Screen.passUntil(activity, "Next video in", 20_000)
        assertShown(activity, "Next video in")
        assertTrue(Screen.texts(activity).any { it.trim() == "Three weeknight soups" })
        // Ten seconds later the countdown opens the next video.
        Screen.passUntil(30_000) { standIn.requests().any { "videohash/k4sou" in it } }
        assertRequested("video/video/show/videohash/k4sou")
    }

    @Test
    fun aLiveVideoPlaysItsChannelsStream() = open("7001", true, "citynews") { _ ->
        assertRequested("Live/LiveStream/show/username/citynews", "/live/citynews/index.m3u8")
    }
}

package detail.tv

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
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

/** A video opened by the main screen's playback action loads its details, rows and stream from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class VideoPageTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun aVideoLoadsItsDetailsRowsAndStream() = Screen.launch { activity ->
        Screen.pass(1000)
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        host.navController.navigate(FragmentDirections.toPlayback("k1pas", false, "kitchenstories", null))
        Screen.pass(8000)
        val requests = standIn.requests().joinToString("\n")
        listOf("video/video/show/videohash/k1pas", "video/recom/list/videohash/k1pas", "user/video/list/username/kitchenstories",
            "/static/hls/index.m3u8", "/static/hls/seg0.ts").forEach { assertTrue(requests, it in requests) }
    }
}

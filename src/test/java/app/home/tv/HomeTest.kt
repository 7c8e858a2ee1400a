package app.home.tv

import com.talbevio.aparat.tv.start.Screen
import com.talbevio.aparat.tv.start.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home: the rows of the stand-in's catalog, the focused card playing its preview. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class HomeTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun showsTheCatalogsRows() = Screen.launch { activity ->
        Screen.passUntil(activity, "Live now")
        assertTrue(listOf("Newest videos", "Live now").all { row -> Screen.texts(activity).any { it.trim() == row } })
        assertTrue(standIn.requests().any { "GET /api/fa/v1/video/video/list/tagid/1 200" in it })
        // Down and up bring the focus back to the first card, whose preview plays its stream (the live row's cards have none).
        listOf("down", "up").forEach { Screen.press(activity, it) }
        Screen.pass(500)
        assertTrue(Screen.texts(activity).any { it.startsWith(">") && "Morning weather outlook" in it })
        Screen.passUntil { standIn.requests().any { "/static/hls/seg" in it } }
        assertTrue(standIn.requests().any { "/hls/c1wth/index.m3u8" in it })
    }

    @Test
    fun retryLoadsTheRowsOnceTheServerAnswersAgain() {
        standIn.refuse()
        Screen.launch { activity ->
            Screen.passUntil(activity, "Could not load the home page.")
            assertTrue(Screen.texts(activity).any { "Could not load the home page." in it })
            standIn.serve()
            Screen.click(activity, "Retry")
            Screen.passUntil(activity, "Newest videos")
            assertTrue(Screen.texts(activity).any { it.trim() == "Newest videos" })
            assertTrue(standIn.requests().any { "GET /api/fa/v1/video/video/list/tagid/1 200" in it })
        }
    }
}

package app.video2

import com.talbevio.aparat.tv.start.Screen
import com.talbevio.aparat.tv.start.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The drawer's Following section of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class FollowingTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun followingShowsTheVideosOfTheFollowedChannels() {
        standIn.signIn()
        Screen.launch { activity ->
            Screen.passUntil(activity, "Newest videos")
            listOf("down", "right", "down", "down", "down", "enter").forEach { Screen.press(activity, it); Screen.pass(500) }
            Screen.passUntil(activity, "Kitchen Stories")
            val texts = Screen.texts(activity).joinToString("\n")
            assertTrue(texts, listOf("Fresh pasta", "Sourdough", "Saffron rice").any { it in texts })
            assertTrue(standIn.requests().any { "user/video/followingvideos" in it })
        }
    }
}

package app.video2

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

/** The drawer's Following section of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class FollowingTest {
    @get:Rule
    val standIn = StandIn()

    private val toFollowing = listOf("down", "right", "down", "down", "down", "enter")

    @Test
    fun followingShowsTheVideosOfTheFollowedChannels() {
        standIn.signIn()
        Screen.launch { activity ->
            Screen.passUntil(activity, "Newest videos")
            toFollowing.forEach { Screen.press(activity, it); Screen.pass(500) }
            Screen.passUntil(activity, "Kitchen Stories")
            val texts = Screen.texts(activity).joinToString("\n")
            assertTrue(texts, listOf("Fresh pasta", "Sourdough", "Saffron rice").any { it in texts })
            assertTrue(standIn.requests().any { "user/video/followingvideos" in it })
        }
    }

    @Test
    fun aChannelFollowedOnItsPageJoinsTheFeed() {
        standIn.signIn()
        Screen.launch { activity ->
            Screen.passUntil(activity, "Newest videos")
            Screen.navigate(activity, FragmentDirections.toComposeChannel("2002", "Wild Trails", "", "wildtrails", false))
            Screen.passUntil(activity, "Sunrise hike")
            Screen.click(activity, "Follow")
            Screen.passUntil(activity, "Following")
            Screen.press(activity, "back")
            Screen.passUntil(activity, "Newest videos")
            toFollowing.forEach { Screen.press(activity, it); Screen.pass(500) }
            Screen.passUntil(activity, "Wild Trails")
            // The feed's cards: the channel's videos beside those of the channel followed before.
            val cards = Screen.texts(activity).filter { "views" in it }
            assertTrue(cards.toString(), cards.any { "Wild Trails" in it } && cards.any { "Kitchen Stories" in it })
        }
    }
}

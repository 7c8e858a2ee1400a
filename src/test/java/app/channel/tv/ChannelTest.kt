package app.channel.tv

import app.injection.FragmentDirections
import com.talbevio.aparat.tv.start.Screen
import com.talbevio.aparat.tv.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A channel page opened by the channel action: its name and rows of videos; its button follows and unfollows the channel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ChannelTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun aChannelPageShowsItsRowsAndFollowsAndUnfollows() {
        standIn.signIn()
        Screen.launch { activity ->
            Screen.passUntil(activity, "Following")
            Screen.navigate(activity, FragmentDirections.toComposeChannel("2002", "Wild Trails", "", "wildtrails", false))
            Screen.passUntil(activity, "Sunrise hike")
            val texts = Screen.texts(activity).map { it.drop(2) }
            assertTrue(texts.toString(), "Wild Trails" in texts && "Follow" in texts)
            assertTrue(standIn.requests().any { "user/user/profilehome/username/wildtrails 200 as tvuser" in it })
            Screen.click(activity, "Follow")
            Screen.passUntil(activity, "Following")
            Screen.click(activity, "Following")
            Screen.pass(3000)
            assertTrue("Follow" in Screen.texts(activity).map { it.drop(2) })
            assertEquals(2, standIn.requests().count { "user/follow/toggle/username/wildtrails 200 as tvuser" in it })
        }
    }

    @Test
    fun followWhileLoggedOutOpensTheLogin() = Screen.launch { activity ->
        Screen.passUntil(activity, "Newest videos")
        Screen.navigate(activity, FragmentDirections.toComposeChannel("2002", "Wild Trails", "", "wildtrails", false))
        Screen.passUntil(activity, "Sunrise hike")
        Screen.click(activity, "Follow")
        Screen.passUntil(activity, "Log in with the QR code")
        assertTrue(Screen.texts(activity).any { it.trim() == "Log in with the QR code" })
        assertTrue(standIn.requests().none { "user/follow/toggle" in it })
    }
}

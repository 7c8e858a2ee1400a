package app.video2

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
import org.robolectric.shadows.ShadowChoreographer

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

    @Test
    fun aRowsShowMoreOpensItsFullListWhichLoadsTheNextPageAsTheFocusNearsItsEnd() {
        // omidk follows kitchenstories and wildtrails: eleven videos, two pages of eight.
        standIn.signIn("omidk")
        Screen.launch { activity ->
            Screen.passUntil(activity, "Newest videos")
            toFollowing.forEach { Screen.press(activity, it); Screen.pass(500) }
            Screen.passUntil(activity, "A quiet lake at dawn")
            // Along the first row to its end, after its eight cards: its show-more button. Unpaused, Robolectric's frames
            // move its clock on by themselves and the row's scroll to the focused card never settles.
            ShadowChoreographer.setPaused(true)
            repeat(12) { if (Screen.texts(activity).none { it.startsWith(">") && "Show more" in it }) { Screen.press(activity, "left"); Screen.pass(300) } }
            Screen.press(activity, "enter")
            Screen.passUntil { Screen.texts(activity).none { "Show more" in it } }
            Screen.passUntil(activity, "A quiet lake at dawn")
            repeat(10) { if (Screen.texts(activity).none { "Fresh pasta in ten minutes" in it }) { Screen.press(activity, "down"); Screen.pass(500) } }
            assertTrue(Screen.texts(activity).any { "Fresh pasta in ten minutes" in it })
            // The feed's two pages, asked for by the Following screen and again by the full list.
            val pages = standIn.requests().filter { "user/video/followingvideos" in it && "200 as omidk" in it }
            assertEquals(pages.toString(), listOf(false, false, true, true), pages.map { "page=2" in it }.sorted())
        }
    }
}

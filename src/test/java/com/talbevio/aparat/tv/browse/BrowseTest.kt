package com.talbevio.aparat.tv.browse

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

/** The drawer's Category (twice within the hour) and Live, as a new user meets them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class BrowseTest {
    @get:Rule
    val standIn = StandIn()

    private fun requests(path: String) = standIn.requests().count { "/api/fa/v1/$path" in it }

    private fun visit(vararg keys: String): List<String> {
        var texts = emptyList<String>()
        Screen.launch { activity ->
            Screen.pass(2000)
            keys.forEach { Screen.press(activity, it); Screen.pass(2000) }
            texts = Screen.texts(activity)
        }
        return texts
    }

    @Test
    fun aTabShowsItsVideosACardOpensItsVideoAndTheCategoryListIsKeptForAnHour() {
        // The layout is right to left: the drawer stands on the right, the tabs run leftwards; the home
        // rows take the first focus.
        val shown = visit("down", "right", "down", "enter", "left", "up", "left", "enter")
        assertTrue(shown.joinToString("\n"), "> Nature" in shown && shown.any { "A quiet lake at dawn" in it })
        assertEquals(listOf(1, 1), listOf("Cooking", "Nature").map { requests("video/video/list/tagid/51/slug/$it ") })
        visit("down", "right", "down", "enter", "left", "enter")
        assertEquals(1, requests("video/video/show/videohash/"))
        assertEquals(2, requests("etc/page/home_tabs "))
        assertEquals(1, requests("video/category/list "))
    }

    @Test
    fun liveShowsTheLiveItems() {
        val shown = visit("down", "right", "down", "down", "enter")
        assertTrue(shown.joinToString("\n"), shown.any { "City News live" in it })
        assertEquals(1, requests("video/video/list/tagid/28 "))
    }
}

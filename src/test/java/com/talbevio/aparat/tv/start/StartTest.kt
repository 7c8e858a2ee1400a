package com.talbevio.aparat.tv.start

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start: the launcher intent opens the main screen, whose drawer leads to its sections. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class StartTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun drawerReachesItsSections() = Screen.launch { activity ->
        fun press(vararg keys: String): List<String> {
            keys.forEach { Screen.press(activity, it); Screen.pass(500) }
            return Screen.texts(activity)
        }
        Screen.pass(1000)
        assertTrue("> Home | Home *" in press("down", "right"))
        assertTrue("Categories *" in press("down", "enter").map { it.drop(2) })
        assertTrue("Live *" in press("down", "enter").map { it.drop(2) })
    }
}

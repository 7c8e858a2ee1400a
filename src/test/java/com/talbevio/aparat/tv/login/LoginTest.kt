package com.talbevio.aparat.tv.login

import android.app.Activity
import com.talbevio.android.auth.models.User
import com.talbevio.aparat.tv.start.Screen
import com.talbevio.aparat.tv.start.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Login by code from the drawer, the profile, the logout and the phone path, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class LoginTest {
    @get:Rule
    val standIn = StandIn()

    @After
    fun forget() = User.clear()

    /** Presses [keys], then runs the app until the screen shows [shown]. */
    private fun press(activity: Activity, shown: String, vararg keys: String, millis: Long = 15000) {
        keys.forEach { Screen.press(activity, it); Screen.pass(200) }
        Screen.passUntil(activity, shown, millis)
        assertTrue(Screen.texts(activity).joinToString("\n"), Screen.texts(activity).any { shown in it })
    }


    /** From the drawer's Home (at the start past the home rows, which hold the first focus) down to its [item]. */
    private fun drawer(activity: Activity, item: String, start: Boolean = true) {
        if (start) Screen.passUntil(activity, "Newest videos")
        press(activity, "> Home", *if (start) arrayOf("down", "right") else emptyArray())
        val below = listOf("Categories", "Live", "Following", "Profile")
        below.take(below.indexOf(item) + 1).forEach { press(activity, "> $it", "down") }
    }

    @Test
    fun followingLogsInByCodeAtTheNextPollAndLaterRequestsCarryTheToken() = Screen.launch { activity ->
        drawer(activity, "Following")
        press(activity, "code=", "enter")
        val code = Screen.texts(activity).firstNotNullOf { Regex("code=(\\d+)").find(it)?.groupValues?.get(1) }
        assertTrue(Screen.texts(activity).any { it.trim() == "Log in with the QR code" })
        val polls = standIn.requests().count { "sync_account_verify/code/$code/" in it }
        Screen.press(activity, "scan")

        press(activity, "Newest videos", millis = 25000)
        assertTrue(User.hasJwtToken())
        assertEquals(polls + 1, standIn.requests().count { "sync_account_verify/code/$code/" in it })
        drawer(activity, "Following", start = false)
        Screen.press(activity, "enter")
        Screen.passUntil { standIn.requests().any { "user/video/followingvideos 200 as tvuser" in it } }
        assertTrue(standIn.requests().any { "user/video/followingvideos 200 as tvuser" in it })
    }

    @Test
    fun profileShowsTheUserAndAboutLogoutForgetsThemAndAWrongNumberIsRefused() {
        standIn.signIn()
        Screen.launch { activity ->
            drawer(activity, "Profile")
            press(activity, "Video Platform stand-in", "enter")
            assertTrue(Screen.texts(activity).any { it.trim() == "tvuser" })

            press(activity, "Do you want to log out", "enter")
            press(activity, "> Home", "enter")
            assertFalse(User.hasJwtToken())
            drawer(activity, "Profile", start = false)
            press(activity, "code=", "enter")

            Screen.type(activity, "09120000009")
            press(activity, "09120000009")
            Screen.click(activity, "Send SMS")
            Screen.passUntil { ShadowToast.getTextOfLatestToast() != null }
            assertTrue(standIn.requests().any { "direct_login_step1 403" in it })
            assertEquals("Sign-in was canceled.", ShadowToast.getTextOfLatestToast())
        }
    }
}

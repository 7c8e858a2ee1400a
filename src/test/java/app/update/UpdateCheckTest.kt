package app.update

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.talbevio.aparat.tv.App
import com.talbevio.aparat.tv.start.Screen
import com.talbevio.aparat.tv.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The update check at the splash, against the stand-in server's config and its update file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class UpdateCheckTest {
    @get:Rule
    val standIn = StandIn()

    private fun Activity.screen() = Screen.texts(this).joinToString("\n")

    private fun Activity.click(text: String) = Screen.click(this, text).also { Screen.pass(3000) }

    /** Starts the app with the stand-in offering version 2.1.0 (forced when [force]) and runs [block] on it. */
    private fun offered(force: Boolean, block: (Activity) -> Unit) {
        standIn.server.offerUpdate("2.1.0", force)
        Screen.launch { Screen.pass(3000); block(it) }
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() = offered(force = false) { activity ->
        assertTrue(activity.screen(), "Version 2.1.0 is available" in activity.screen())
        assertTrue(activity.screen(), "Faster home rows and a new channel page." in activity.screen())

        activity.click("Update")
        assertTrue(standIn.requests().any { it.startsWith("GET /static/update/app-update.apk 20") })
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        activity.click("Install")

        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun withNoNewerVersionTheSplashGoesOnAndLaterRequestsCarryTheConfigsUserAgent() {
        Screen.launch { Screen.pass(3000); assertTrue(it.screen(), "Home" in it.screen() && "is available" !in it.screen()); Screen.pass(3000) }
        Screen.launch { Screen.pass(3000) }
        val later = standIn.requests().drop(1)
        assertTrue(later.joinToString("\n"), later.isNotEmpty() && later.all { "Video TV/1.0" in it && "afcn/tv-stand-in" in it })
    }

    @Test
    fun anOptionalUpdateCanBeCancelled() = offered(force = false) { activity ->
        activity.click("Cancel")
        assertFalse(activity.screen(), "is available" in activity.screen())
    }

    @Test
    fun aForcedUpdateOffersNoCancel() = offered(force = true) { activity ->
        assertTrue(activity.screen(), "Version 2.1.0 is available" in activity.screen())
        assertFalse(activity.screen(), "Cancel" in activity.screen())
    }
}

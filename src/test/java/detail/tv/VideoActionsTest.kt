package detail.tv

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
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

/** A video's comments, its speed setting and its watch-time reports, on the page the playback action opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class VideoActionsTest {
    @get:Rule
    val standIn = StandIn()

    private fun openVideo(activity: Activity, id: String = "k1pas") {
        Screen.pass(1000)
        Screen.navigate(activity, FragmentDirections.toPlayback(id, false, "kitchenstories", null))
        // Up shows the playing page's controls, whose first focus is the seek bar.
        Screen.passUntil { standIn.requests().any { "/static/hls/seg1.ts" in it } }
        Screen.press(activity, "up")
        Screen.passUntil(activity, "Comments", 5000)
    }

    /** Clicks the clickable Compose node that [pick] chooses, as a select on it does. */
    private fun click(activity: Activity, pick: (List<SemanticsNode>) -> SemanticsNode) {
        // Reading the screen draws the frame, which places what Compose's layout has pending.
        Screen.texts(activity)
        pick(Screen.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null })
            .config[SemanticsActions.OnClick].action!!.invoke()
        Screen.pass(2000)
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ")

    @Test
    fun theCommentsActionShowsTheCommentsWithAuthorAndDate() = Screen.launch { activity ->
        openVideo(activity)
        click(activity) { nodes -> nodes.first { "Comments" in text(it) } }
        val texts = Screen.texts(activity)
        listOf("Sara Rahimi" to "Made this tonight, the sage butter is amazing.", "Kitchen Stories" to "Thirty minutes under a bowl is enough.")
            .forEach { (author, body) -> assertTrue(texts.joinToString("\n"), texts.any { author in it && "1 year ago $body" in it }) }
    }

    /** The player's row of icons: rewind, play, forward, like, setting. */
    private fun action(nodes: List<SemanticsNode>, index: Int) = nodes.filter { text(it).isEmpty() && it.size.width == it.size.height }[index]

    @Test
    fun theKeysReachTheLikeActionWhichLikesTheVideoAndAgainUnlikesIt() {
        standIn.signIn()
        Screen.launch { activity ->
            openVideo(activity)
            // Enter on the seek bar (the controls' first focus) pauses, so that the controls stay; up leads to the
            // video's card, left along the actions (rewind, play, forward) to like.
            listOf("enter", "up", "left", "left", "left", "left", "enter", "enter").forEach { Screen.pass(1000); Screen.press(activity, it) }
            Screen.pass(1000)
            assertEquals(2, standIn.requests().count { "video/video/like/videohash/k1pas 200 as tvuser" in it })
        }
    }

    private fun player(view: View): ExoPlayer? = (view as? PlayerView)?.player as? ExoPlayer
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { player(group.getChildAt(it)) } }

    @Test
    fun theSpeedDialogSetsThePlayersSpeed() = Screen.launch { activity ->
        openVideo(activity)
        click(activity) { action(it, 1) }
        click(activity) { action(it, 4) }
        click(activity) { nodes -> nodes.first { "Speed" in text(it) } }
        click(activity) { nodes -> nodes.first { text(it) == "1.5x" } }
        assertEquals(1.5f, player(activity.window.decorView)!!.playbackParameters.speed)
    }

    @Test
    fun theQualityDialogPinsTheChosenTrack() = Screen.launch { activity ->
        openVideo(activity)
        click(activity) { action(it, 1) }
        click(activity) { action(it, 4) }
        click(activity) { nodes -> nodes.first { "Quality" in text(it) } }
        // Auto leads the list, as the connection's best choice, above the stream's heights.
        val rows = Screen.texts(activity).map { it.drop(2) }
        assertEquals("Auto Best for your connection", rows[rows.indexOf("Quality") + 1])
        click(activity) { nodes -> nodes.first { Regex("\\d+p").containsMatchIn(text(it)) } }
        assertTrue(player(activity.window.decorView)!!.trackSelectionParameters.overrides.isNotEmpty())
    }

    @Test
    fun aVideoReportsItsWatchTimeWithThePlayersTimeAndStateAtItsEnd() = Screen.launch { activity ->
        openVideo(activity, "k3sfr")
        Screen.passUntil(65_000) { standIn.requests().any { it.startsWith("watch k3sfr") } }
        val report = standIn.requests().first { it.startsWith("watch k3sfr") }
        assertTrue(report, Regex("watch k3sfr \\+\\d+s, (play|pause) at \\d+s, completed").containsMatchIn(report))
    }
}

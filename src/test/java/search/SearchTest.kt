package search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import java.time.Duration
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.start.Screen
import com.talbevio.aparat.tv.start.StandIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import tv.main.MainVideosPresenter
import tv.main.PagedVideosAdapter
import videos.VideoDiffCallback
import view.VideoItemView

/** Search: the drawer's search screen, its on-screen keyboard, its states and results, and the query rules of its view model. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SearchTest {
    @get:Rule
    val standIn = StandIn()

    private fun searches() = standIn.requests().mapNotNull { Regex("video/video/search/text/(\\S+)").find(it)?.groupValues?.get(1) }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun type(activity: Activity, word: String) = word.forEach { letter ->
        views(activity.window.decorView).filterIsInstance<Button>().first { it.text == letter.toString() }.performClick()
    }


    @Test
    fun typedWordsShowTheirStatesAndAChosenResultOpensItsVideo() = Screen.launch { activity ->
        Screen.passUntil(activity, "Newest videos")
        listOf("down", "right", "up", "enter").forEach { Screen.press(activity, it); Screen.pass(500) }
        Screen.passUntil { views(activity.window.decorView).filterIsInstance<Button>().isNotEmpty() }
        type(activity, "soupz")
        Screen.passUntil { searches() == listOf("soupz") }
        Screen.passUntil(activity, "No videos found")
        assertTrue(Screen.texts(activity).any { "No videos found for “soupz”" in it })
        views(activity.window.decorView).first { it.id == R.id.deleteCharacterKey }.performLongClick()
        Screen.passUntil { Screen.texts(activity).none { "No videos found" in it } }
        assertTrue(Screen.texts(activity).none { "No videos found" in it } && views(activity.window.decorView).filterIsInstance<VideoItemView>().isEmpty())
        type(activity, "soup")
        Screen.passUntil(activity, "Three weeknight soups")
        assertTrue(Screen.texts(activity).any { "Three weeknight soups" in it })
        assertEquals(listOf("soupz", "soup"), searches())
        views(activity.window.decorView).filterIsInstance<VideoItemView>().single().performClick()
        Screen.passUntil { standIn.requests().any { "video/video/show/videohash/k4sou" in it } }
        assertTrue(standIn.requests().joinToString("\n"), standIn.requests().any { "video/video/show/videohash/k4sou" in it })
    }

    @Test
    fun onlyTheSettledQuerySearchesAndEqualOrInvalidQueriesSendNothing() = Screen.launch { activity ->
        // Unpaused, each frame moves the clock on by itself; paused, only the idling below moves it.
        ShadowChoreographer.setPaused(true)
        val main = shadowOf(Looper.getMainLooper())
        val viewModel = ViewModelProvider(activity as FragmentActivity)[SearchViewModel::class.java]
        val results = PagedVideosAdapter(MainVideosPresenter(activity), VideoDiffCallback)
        @Suppress("UNCHECKED_CAST")
        activity.lifecycleScope.launch { viewModel.searchState.collectLatest { results.submitPagingData(it as PagingData<Any>) } }
        listOf("s", "so", "sou", "soup").forEach { viewModel.setQuery(it); main.idleFor(Duration.ofMillis(100)) }
        main.idleFor(Duration.ofMillis(400))
        Screen.passUntil { searches().isNotEmpty() }
        assertEquals(listOf("soup"), searches())
        listOf("SOUP", "", "../x").forEach { viewModel.setQuery(it); main.idleFor(Duration.ofMillis(500)); Screen.pass(500) }
        assertEquals(1, searches().size)
    }
}

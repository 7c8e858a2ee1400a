package search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.main.MainVideosPresenter
import tv.main.PagedVideosAdapter
import videos.VideoDiffCallback

/** Search: the drawer's search screen, its on-screen keyboard, and the query rules of its view model. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SearchTest {
    @get:Rule
    val standIn = StandIn()

    private fun searches() = standIn.requests().mapNotNull { Regex("video/video/search/text/(\\S+)").find(it)?.groupValues?.get(1) }

    private fun keys(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { keys(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun type(activity: Activity, word: String) = word.forEach { letter ->
        keys(activity.window.decorView).first { it.text == letter.toString() }.performClick()
    }

    @Test
    fun typedWordSearchesOnceAndItsVideoIsChosen() = Screen.launch { activity ->
        Screen.passUntil(activity, "Newest videos")
        listOf("down", "right", "up", "enter").forEach { Screen.press(activity, it); Screen.pass(1000) }
        type(activity, "soup")
        Screen.pass(2000)
        assertEquals(listOf("soup"), searches())
        listOf("down", "up").forEach { Screen.press(activity, it); Screen.pass(1000) }
        assertTrue(standIn.requests().joinToString("\n"), standIn.requests().any { "/static/img/posters/k4sou.png" in it })
    }

    @Test
    fun onlyTheSettledQuerySearchesAndEqualOrInvalidQueriesSendNothing() = Screen.launch { activity ->
        val viewModel = ViewModelProvider(activity as FragmentActivity)[SearchViewModel::class.java]
        val results = PagedVideosAdapter(MainVideosPresenter(activity), VideoDiffCallback)
        @Suppress("UNCHECKED_CAST")
        activity.lifecycleScope.launch { viewModel.searchState.collectLatest { results.submitPagingData(it as PagingData<Any>) } }
        listOf("s", "so", "sou", "soup").forEach { viewModel.setQuery(it); Screen.pass(100) }
        Screen.pass(1500)
        assertEquals(listOf("soup"), searches())
        listOf("SOUP", "", "../x").forEach { viewModel.setQuery(it); Screen.pass(1000) }
        assertEquals(1, searches().size)
    }
}

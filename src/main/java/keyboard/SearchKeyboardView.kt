package keyboard

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.talbevio.aparat.tv.R

/**
 * The search screen's on-screen keyboard (its key rows are filled by the screen) and the state
 * shown when a query finds no videos.
 */
class SearchKeyboardView(context: Context) : FrameLayout(context) {

    private val stateText: TextView

    init {
        inflate(context, R.layout.search_keyboard_view, this)
        stateText = requireViewById(R.id.searchStateText)
    }

    /**
     * Shows the no-result state for [query] when [isVisible], else hides it.
     */
    fun updateState(isVisible: Boolean, query: String) {
        stateText.text = context.getString(R.string.search_no_result, query)
        stateText.isVisible = isVisible
    }
}

package ui

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

/** Keeps the fragment's content clear of the system bars by padding its view with their insets. */
fun Fragment.applyFragmentInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(requireView()) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
        insets
    }
}

package extensions

import android.view.View
import android.widget.TextView
import androidx.leanback.app.GuidedStepSupportFragment

/**
 * Lets the guidance's description show all of its lines, as the profile's texts may be long.
 */
fun prepareGuidedStep(fragment: GuidedStepSupportFragment) {
    fragment.guidanceStylist.descriptionView?.maxLines = Int.MAX_VALUE
}

/** Shows [text] in [view], hiding the view while there is none. */
fun showText(view: TextView?, text: String) {
    view ?: return
    view.text = text
    view.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
}

package app.injection

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.h_2

class GuidedDismissFragment : h_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set on every creation, including recreation from saved state.
        d(resources.getString(R.string.guidedstep_dismiss_title))
    }

    fun showErrorContent() {
        k(ContextCompat.getDrawable(activity, R.drawable.lb_ic_in_app_alert))
        l(resources.getString(R.string.guidedstep_dismiss_description))
        j(USE_DEFAULT_BACKGROUND)
        i(resources.getString(2132017264))
        // Dismissing removes this fragment from its manager
        h {
            fragmentManager.beginTransaction()
                .remove(this@GuidedDismissFragment)
                .commit()
        }
    }

    companion object {
        /**
         * Passed to j() in showErrorContent.
         */
        private val USE_DEFAULT_BACKGROUND = true
    }
}

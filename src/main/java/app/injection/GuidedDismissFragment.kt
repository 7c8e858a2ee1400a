/*
 * A leanback error screen whose title is set when it is created. The image, message, background
 * and button are filled in only when showErrorContent is called. That call reads activity and
 * resources, so it must come after the fragment is attached. Pressing the button removes the
 * fragment through a transaction on its own fragmentManager.
 */
package app.injection

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.ErrorFragment
import com.talbevio.aparat.tv.R

class GuidedDismissFragment : ErrorFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(resources.getString(R.string.guidedstep_dismiss_title))
    }

    fun showErrorContent() {
        setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.lb_ic_in_app_alert))
        setMessage(resources.getString(R.string.guidedstep_dismiss_description))
        setDefaultBackground(USE_DEFAULT_BACKGROUND)
        setButtonText(resources.getString(2132017264))
        // Dismissing removes this fragment from its manager
        setButtonClickListener {
            fragmentManager.beginTransaction()
                .remove(this@GuidedDismissFragment)
                .commit()
        }
    }

    companion object {
        /**
         * Passed to setDefaultBackground() in showErrorContent.
         */
        private val USE_DEFAULT_BACKGROUND = true
    }
}

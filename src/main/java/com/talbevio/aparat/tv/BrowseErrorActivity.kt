package com.talbevio.aparat.tv

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.injection.GuidedDismissFragment

/**
 * An activity showing a fallback error screen.
 *
 * A loading spinner is shown for a brief amount of time before transitioning to the error screen.
 */
class BrowseErrorActivity : Activity() {

    private lateinit var mErrorFragment: GuidedDismissFragment
    private lateinit var mSpinnerFragment: SpinnerFragment
    private lateinit var mHandler: Handler
    private var mErrorShown = false
    private val mShowErrorRunnable = Runnable {
        mErrorShown = true
        fragmentManager.beginTransaction()
                .remove(mSpinnerFragment)
                .commit()
        mErrorFragment.showErrorContent()
    }

    /** Adds initial spinner; onResume schedules the error to be shown.  */
    private fun setupFragments() {
        mErrorFragment = GuidedDismissFragment()
        // The error fragment goes in first, so the spinner added next in the same container sits
        // on top of it.
        fragmentManager.beginTransaction().add(R.id.fullscreen_browse_error, mErrorFragment).commit()

        // Show spinner, then the error message after a delay.
        mSpinnerFragment = SpinnerFragment()
        fragmentManager.beginTransaction().add(R.id.fullscreen_browse_error, mSpinnerFragment).commit()
        // Handler() binds to the looper of the calling thread, which is the main thread because
        // onCreate runs there.
        mHandler = Handler()
    }

    override fun onResume() {
        super.onResume()
        // After ERROR_DELAY_MS (3000 ms) the spinner is removed, leaving the error fragment, which
        // then sets up its guidance. onPause takes the pending step back.
        if (!mErrorShown) {
            mHandler.postDelayed(mShowErrorRunnable, ERROR_DELAY_MS)
        }
    }

    override fun onPause() {
        mHandler.removeCallbacks(mShowErrorRunnable)
        super.onPause()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browse_error)
        setupFragments()
    }

    /** Custom spinner fragment which shows a ProgressBar.  */
    class SpinnerFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?): View? {
            val progressBar = ProgressBar(container?.context)
            // Size and centring are only applied when the parent is a FrameLayout; otherwise the
            // ProgressBar gets no explicit layout params.
            if (container is FrameLayout) {
                // If we're in a FrameLayout, we can set the layout params directly.
                val layoutParams = FrameLayout.LayoutParams(
                        SPINNER_WIDTH,
                        SPINNER_HEIGHT,
                        Gravity.CENTER)
                progressBar.layoutParams = layoutParams
            }
            return progressBar
        }
    }

    companion object {

        /**
         * These are raw pixel values, passed straight to FrameLayout.LayoutParams.
         */
        private const val SPINNER_WIDTH = 100
        private const val SPINNER_HEIGHT = 100
        // Amount of time to wait before transitioning to error
        private const val ERROR_DELAY_MS: Long = 3000
    }


}

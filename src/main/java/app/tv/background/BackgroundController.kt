/*
 * Draws a tinted, blurred background image behind a leanback activity and debounces requests to
 * change it. attach must run first, because it binds the leanback BackgroundManager to the window
 * and loads the placeholder that later calls use. scheduleBackground cancels any pending load and
 * timer. After 300 ms a timer thread posts to the main looper, which calls updateBackground to
 * enqueue a Coil request whose result becomes the background. onDestroy cancels the timer, any
 * pending posts and the load.
 */
package app.tv.background

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import coil.Coil
import com.talbevio.aparat.tv.R
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import jp.wasabeef.transformers.coil.ColorFilterTransformation
import jp.wasabeef.transformers.coil.BlurTransformation
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * This class provides ability to change app backgrounds
 */
class BackgroundController @Inject constructor() : BackgroundManager {

    /**
     * This is set by attach, so a successful load before attach throws because the lateinit is
     * still unset.
     */
    private lateinit var backgroundManager: androidx.leanback.app.BackgroundManager
    private var placeholderDrawable: Drawable? = null
    private lateinit var metrics: DisplayMetrics
    /**
     * Each scheduleBackground call replaces this timer, so only the latest request fires.
     */
    private var timer: Timer? = null
    private var loader: Disposable? = null
    /**
     * This handler is bound to the main looper, so tasks running on the timer thread hand the
     * update back to the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun updateBackground(context: Context, title: String?, darken: Boolean) {
        // This value becomes the second coordinate of the PointF passed to the vignette
        // transformation: 1 when darken is true, 0 when it is false.
        val vignetteAlphaVal = if (darken) 1f else 0f
        // Coil treats a String as a URI, and a null title falls back to the placeholder drawable
        // as the image source.
        val request = ImageRequest.Builder(context)
            .data(title ?: placeholderDrawable)
            .transformations(
                ColorFilterTransformation(ContextCompat.getColor(context, R.color.grey_900)),
                filter.VignetteTransformation(context, PointF(0.1f, vignetteAlphaVal), vignetteEnd = 0.7f),
                BlurTransformation(context)
            )
            .target(
                object : Target {
                    // Only success changes the background; on error or start the current drawable
                    // stays in place.
                    override fun onSuccess(result: Drawable) {
                        backgroundManager.setDrawable(result)
                    }

                    override fun onError(error: Drawable?) {
                    }

                    override fun onStart(placeholder: Drawable?) {
                    }
                }
            )
            .placeholder(placeholderDrawable)
            .build()

        // The Disposable is kept so that a later schedule call or onDestroy can cancel this load.
        loader = Coil.imageLoader(context).enqueue(request)
        timer?.cancel()
    }

    override fun scheduleBackground(context: Context, title: String?, darken: Boolean) {
        loader?.dispose()
        timer?.cancel()
        timer = Timer()
        // For example, three calls made 100 ms apart leave only the last one, which runs 300 ms
        // after it is made.
        timer?.schedule(BackgroundUpdateTask(context, title, darken), 300L)
    }

    override fun attach(activity: Activity) {
        backgroundManager = androidx.leanback.app.BackgroundManager.getInstance(activity)
        // getInstance returns one manager per activity, so the window is attached only once.
        if (!backgroundManager.isAttached) {
            backgroundManager.attach(activity.window)
        }
        placeholderDrawable = ContextCompat.getDrawable(activity, R.drawable.bg)
        backgroundManager.setThemeDrawableResourceId(R.drawable.bg)
        metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        backgroundManager.setDrawable(placeholderDrawable)
    }

    override fun onDestroy() {
        timer?.cancel()
        // Passing null removes every pending update post from this handler.
        handler.removeCallbacksAndMessages(null)
        loader?.dispose()

    }

    private inner class BackgroundUpdateTask(
        private val context: Context,
        private val title: String?,
        private val darken: Boolean
    ) : TimerTask() {

        /**
         * This runs on the Timer thread, so it posts the update to the main thread instead of
         * calling it directly.
         */
        override fun run() {
            handler.post {
                updateBackground(context, title, darken)
            }
        }
    }

    companion object
}
